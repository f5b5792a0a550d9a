package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.DetailLeaveRequestResponse
import es.valrelor.portalonce.domain.model.DetailLeaveRequestDetailModel

/**
 * Passes dates and observations through and derives a flag from documentation: true only for the
 * exact string "Si"; null or any other text gives false, and the raw documentation text is kept
 * alongside.
 */
fun DetailLeaveRequestResponse.toDetailLeaveRequest() : DetailLeaveRequestDetailModel {
    return DetailLeaveRequestDetailModel(
        (this.startDate),
        (endDate),
        (observations),
        (documentation == "Si"),
        (documentation)
    )
}

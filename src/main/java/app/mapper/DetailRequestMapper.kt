/*
 * Maps a request-detail response to its model, deriving a flag that is true only when
 * documentation equals "Si" exactly, case-sensitively.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.DetailRequestResponse
import es.valrelor.portalonce.domain.model.DetailRequestDetailModel

fun DetailRequestResponse.toModel(): DetailRequestDetailModel =
    DetailRequestDetailModel(
        this.startDate,
        this.endDate,
        this.observations,
        this.documentation == "Si",
        this.documentation,
        this.startHour,
        this.endHour,
    )

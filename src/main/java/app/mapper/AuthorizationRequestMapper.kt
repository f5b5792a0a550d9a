package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.DetailAuthorizationRequestResponse
import es.valrelor.portalonce.domain.model.DetailAuthorizationRequestDetailModel

/**
 * Only the exact string "Si" marks documentation as present; "si", "Sí" or null give false, while
 * the raw value is still passed on.
 */
fun DetailAuthorizationRequestResponse.toDetailModel(): DetailAuthorizationRequestDetailModel =
    DetailAuthorizationRequestDetailModel(
        startDate, endDate, observations,
        withDocumentation = this.documentation == "Si",
        this.documentation, startHour, endHour, date1, hourMinute1, date2, hourMinute2,
        date3, hourMinute3, date4, hourMinute4, date5, hourMinute5
    )

/*
 * Converts an authorization-request detail response into the domain detail model, copying fields
 * one to one except documentation, which is kept raw and also turned into a boolean.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.DetailAuthorizationRequestResponse
import es.valrelor.portalonce.domain.model.DetailAuthorizationRequestDetailModel

/**
 * flag is true only when documentation equals exactly "Si"; any other text, another letter case or
 * null gives false, while extra keeps the original value.
 */
fun DetailAuthorizationRequestResponse.toDetailModel(): DetailAuthorizationRequestDetailModel =
    DetailAuthorizationRequestDetailModel(
        startDate = startDate, endData = endDate, observations = observations,
        flag = this.documentation == "Si",
        extra = this.documentation, startHour = startHour, endHour = endHour, date1 = date1, hourMinute1 = hourMinute1,
        date2 = date2, hourMinute2 = hourMinute2, date3 = date3, hourMinute3 = hourMinute3, date4 = date4,
        hourMinute4 = hourMinute4, date5 = date5, hourMinute5 = hourMinute5
    )

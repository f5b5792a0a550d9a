/*
 * Copies a flexible schedule's observations, start date and end date into the detail model by
 * position, so their order must match its constructor.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.FlexibleScheduleResponse
import es.valrelor.portalonce.domain.model.FlexibleScheduleDetailModel

fun FlexibleScheduleResponse.toFlexibleScheduleDetailModel(): FlexibleScheduleDetailModel {
    return FlexibleScheduleDetailModel(
        observations,
        startDate,
        endDate
    )
}

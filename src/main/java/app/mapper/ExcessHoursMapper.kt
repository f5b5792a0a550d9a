/*
 * Reads the excess-hours figure from the first data entry, defaulting to "0.0" when the list is
 * missing or empty or that entry has no value.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.GetExcessHoursResponse
import es.valrelor.portalonce.domain.model.GetExcessHoursModel

@JvmName("getExcessHoursToDomain")
fun GetExcessHoursResponse.toGetExcessHoursModel() =
    GetExcessHoursModel(
        excessHours = this.data?.firstOrNull()?.excessHours ?: "0.0",
        error = this.error.toErrorModel()
    )

/*
 * Builds the pending-days model from the first data entry, together with the converted error.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysVendorPendingDaysResponse
import es.valrelor.portalonce.domain.model.HolidaysVendorPendingDaysModel

fun HolidaysVendorPendingDaysResponse.toHolidaysVendorPendingDaysModel(): HolidaysVendorPendingDaysModel {
    // An empty or null data list, or a null days value, gives ""; the emptiness check prevents
    // get(0) from throwing.
    return HolidaysVendorPendingDaysModel(
        days = if (this.data?.isEmpty() == true) "" else this.data?.get(0)
            ?.days ?: "",
        error = this.error.toErrorModel()
    )
}

/*
 * Builds the contract-type model from the first data entry, together with the converted error.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysContractErrorResponse
import es.valrelor.portalonce.domain.model.HolidaysVendorContractErrorModel

fun HolidaysContractErrorResponse.toHolidaysVendorContractErrorModel(): HolidaysVendorContractErrorModel {
    // The emptiness check keeps get(0) from throwing; an empty or null list, or a null
    // contractType, gives "".
    return HolidaysVendorContractErrorModel(
        contractType = if (this.data?.isEmpty() == true) "" else this.data
            ?.get(0)?.contractType ?: "",
        error = this.error.toErrorModel()
    )
}

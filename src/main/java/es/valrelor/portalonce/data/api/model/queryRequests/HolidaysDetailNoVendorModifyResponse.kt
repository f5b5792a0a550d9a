/*
 * Holds a parsed reply that pairs a "Data" list of HolidaysDetialNoVendorSAPDataResponse items
 * with an "Error" block.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class HolidaysDetailNoVendorModifyResponse(
    @SerializedName("Data")
    val data: List<HolidaysDetialNoVendorSAPDataResponse>? = null,
    @SerializedName("Error")
    val error : ErrorMsgData
)

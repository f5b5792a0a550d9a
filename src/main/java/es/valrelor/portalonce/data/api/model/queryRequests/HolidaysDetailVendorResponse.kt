/*
 * Holds a parsed reply that pairs a "Data" list of HolidaysDetaillVendorDataResponse items with an
 * "Error" block; data may be null.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

class HolidaysDetailVendorResponse(
    @SerializedName("Data")
    val data: List<HolidaysDetaillVendorDataResponse>? = null,
    @SerializedName("Error")
    val error : ErrorMsgData
)

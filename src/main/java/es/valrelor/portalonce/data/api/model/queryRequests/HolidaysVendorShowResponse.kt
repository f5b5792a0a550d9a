/*
 * Wraps a JSON response: an optional list of MsgShowHolidaysVendorResponse items under Data, and
 * an ErrorMsgData under Error.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorMsgData

class HolidaysVendorShowResponse(
    @SerializedName("Data")
    val data: List<MsgShowHolidaysVendorResponse>? = null,
    @SerializedName("Error")
    val error: ErrorMsgData
)

/*
 * Wraps a JSON response: an optional list of PendingDaysResponse items under Data, and an
 * ErrorMsgData under Error.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorMsgData

class HolidaysVendorPendingDaysResponse(
    @SerializedName("Data")
    val data: List<PendingDaysResponse>? = null,
    @SerializedName("Error")
    val error: ErrorMsgData
)

/*
 * Top level of a scan result: a status and text, an optional token, and a list of tickets whose
 * nested models lead to product details and selections.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

import com.google.gson.annotations.SerializedName

data class CouponScannedResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("tickets")
    val tickets: MutableList<TicketScannedResponse> = mutableListOf<TicketScannedResponse>(),
    @SerializedName("textResult")
    val textResult: String,
    @SerializedName("token")
    val token: String?
)

/*
 * Wraps a ticket's passive wagers under the ticket key, linking the scan result's ticket list to
 * the wager models.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

import com.google.gson.annotations.SerializedName

data class TicketScannedResponse(
    @SerializedName("ticket")
    val ticket: PassiveWagersResponse
)

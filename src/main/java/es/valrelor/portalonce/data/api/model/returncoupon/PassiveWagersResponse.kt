/*
 * Wraps the JSON passiveWagers array in an object, with one entry per passive wager.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

import com.google.gson.annotations.SerializedName

data class PassiveWagersResponse(
    @SerializedName("passiveWagers")
    val passiveWagers: MutableList<DataPassiveWagersResponse> = mutableListOf<DataPassiveWagersResponse>()
)

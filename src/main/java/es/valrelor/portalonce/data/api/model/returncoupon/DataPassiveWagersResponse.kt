/*
 * Pairs one passive product with its list of selections; each Gson key matches its property name.
 */
package es.valrelor.portalonce.data.api.model.returncoupon

import com.google.gson.annotations.SerializedName

data class DataPassiveWagersResponse(
    @SerializedName("passiveProduct")
    val passiveProduct: PassiveProductResponse,
    @SerializedName("selections")
    val selections: MutableList<SelectionResponse> = mutableListOf<SelectionResponse>()
)

/*
 * Carries the consumable product list read from "ListaConsumibles". The list itself may be null.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class DataConsumableResponse(
    @SerializedName("ListaConsumibles")
    val listInstantProduct: List<ConsumableProductDataResponse>?
)

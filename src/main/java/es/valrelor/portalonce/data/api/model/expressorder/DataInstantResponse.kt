/*
 * Carries the instant product list read from "ListaInstantanea". The list itself may be null.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class DataInstantResponse(
    @SerializedName("ListaInstantanea")
    val listInstantProduct: List<InstantProductDataResponse>?
)

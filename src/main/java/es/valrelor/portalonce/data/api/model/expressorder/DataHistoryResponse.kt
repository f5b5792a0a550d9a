/*
 * Holds the nullable history list from "ListaHistorico" and an Error object read from the "Error"
 * key.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class DataHistoryResponse(
    @SerializedName("ListaHistorico")
    val listHistory: List<ItemListHistoryResponse>?,
    @SerializedName("Error")
    val error: Error
)

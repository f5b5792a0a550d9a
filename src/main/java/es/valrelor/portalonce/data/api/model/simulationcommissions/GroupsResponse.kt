/*
 * Holds the product-group rows of a commissions simulation together with an error id and message.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName

data class GroupsResponse(
    @SerializedName("ListaDetalle") val listaDetalle: List<ListaDetalle>? = null,
    @SerializedName("idError") val idError: Int? = 0,
    @SerializedName("MsgError") val msgError: String? = null
)

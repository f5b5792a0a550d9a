/*
 * Gson model of one past order in the history list, with its date, status and total kept as
 * strings.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

/**
 * The order's product lines arrive under "ListaDetalle" and may be null.
 */
data class ItemListHistoryResponse(
    @SerializedName("CodUnico")
    val uniqueCode: String? = null,
    @SerializedName("FechaPedido")
    val dateOrder: String? = null,
    @SerializedName("NumPedido")
    val idOrder: String? = null,
    @SerializedName("Estado")
    val status: String? = null,
    @SerializedName("Importe")
    val totalOrder: String? = null,
    @SerializedName("ListaDetalle")
    val detailItems: List<ItemDetailHistoryResponse>?
)

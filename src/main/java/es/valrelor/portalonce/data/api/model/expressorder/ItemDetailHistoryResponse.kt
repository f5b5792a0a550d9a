/*
 * Gson model of one product line inside an order history entry, with nullable string fields and a
 * required Error block.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class ItemDetailHistoryResponse(
    @SerializedName("Producto")
    val product: String? = null,
    @SerializedName("Tipo")
    val typeProduct: String? = null,
    @SerializedName("Cantidad")
    val quantity: String? = null,
    @SerializedName("Error")
    val error: Error
)

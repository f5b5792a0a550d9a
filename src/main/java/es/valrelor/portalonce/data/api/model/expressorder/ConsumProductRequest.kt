/*
 * Describes one consumable product sent to the server under Spanish JSON keys. Every field is an
 * optional string defaulting to null, including quantity.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class ConsumProductRequest(
    @SerializedName("CodProducto")
    val productCode: String? = null,
    @SerializedName("Producto")
    val product: String? = null,
    @SerializedName("Cantidad")
    val quantity: String? = null
)

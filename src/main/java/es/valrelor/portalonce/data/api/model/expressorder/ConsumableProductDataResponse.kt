/*
 * Receives one consumable product from the server using the same three JSON keys as
 * ConsumProductRequest. All fields are nullable strings.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class ConsumableProductDataResponse(
    @SerializedName("CodProducto")
    val productCode: String? = null,
    @SerializedName("Producto")
    val product: String? = null,
    @SerializedName("Cantidad")
    val quantity: String? = null
)

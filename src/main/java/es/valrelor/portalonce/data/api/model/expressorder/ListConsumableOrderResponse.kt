/*
 * Gson-mapped row of a consumable order listing, holding product code, name and quantity as
 * nullable strings.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class ListConsumableOrderResponse (
    @SerializedName("CodProducto")
    val productCode: String? = null,
    @SerializedName("Producto")
    val product: String? = null,
    @SerializedName("Cantidad")
    val quantity: String? = null
)

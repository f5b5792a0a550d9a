/*
 * Gson request line for one instant product; all three fields are nullable strings that default to
 * null.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class InstanProductRequest(
    @SerializedName("CdProd")
    val productCode: String? = null,
    @SerializedName("DsLargaProd")
    val product: String? = null,
    @SerializedName("Cantidad")
    val quantity: String? = null
)

/*
 * Gson model of one instant product as the server returns it, with every value kept as a nullable
 * string. Computed properties turn the flag strings into booleans through one private extension,
 * and the two sell flags combine into an unauthorized check.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class InstantProductDataResponse(
    @SerializedName("CdProd")
    val productCode: String? = null,
    @SerializedName("DsLargaProd")
    val product: String? = null,
    @SerializedName("Cantidad")
    val quantity: String? = null,
    @SerializedName("Importe")
    val `import`: String? = null,
    @SerializedName("IndBloq")
    val isLocked: String? = null,
    @SerializedName("IndVentaOblig")
    val isObligatorySell: String? = null,
    @SerializedName("IndVentaVend")
    val isVoluntarySell: String? = null,
    @SerializedName("CtMaxLibrosSolic")
    val maxQuantityOrder: String? = null,
    @SerializedName("CtLibrosRecibidos")
    val quantityReceived: String? = null,
    @SerializedName("CtLibrosPendRecibir")
    val quantityPending: String? = null
) {
    /**
     * A null flag becomes the empty string, which reads as false.
     */
    val isLockedBoolean: Boolean
        get() = (this.isLocked ?: "").paramToBoolean()

    val isObligatorySellBoolean: Boolean
        get() = (this.isObligatorySell ?: "").paramToBoolean()

    val isVoluntarySellBoolean: Boolean
        get() = (this.isVoluntarySell ?: "").paramToBoolean()

    /**
     * True only when neither sell flag is set; for example, both null, or both "N", gives true.
     */
    val isUnauthorized: Boolean
        get() = !this.isObligatorySellBoolean && !this.isVoluntarySellBoolean

    /**
     * The check ignores case, so "s" and "S" both count as true and any other value is false.
     */
    private fun String.paramToBoolean(): Boolean {
        return equals("S", ignoreCase = true)
    }
}

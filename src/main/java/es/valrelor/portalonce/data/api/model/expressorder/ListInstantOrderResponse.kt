/*
 * Gson-mapped row of an instant order listing whose flags arrive as strings and are read through
 * boolean helpers. Every helper goes through one case-insensitive comparison, so a null or missing
 * flag counts as false, and isUnauthorized combines the two sell flags.
 */
package es.valrelor.portalonce.data.api.model.expressorder

import com.google.gson.annotations.SerializedName

data class ListInstantOrderResponse (
    @SerializedName("CdProd")
    val productCode: String? = null,
    @SerializedName("DsLargaProd")
    val product: String? = null,
    @SerializedName("IndBloqueo")
    val isLocked: String? = null,
    @SerializedName("IndVentaOblig")
    val isObligatorySell: String? = null,
    @SerializedName("IndVentaVend")
    val isVoluntarySell: String? = null,
    @SerializedName("Importe")
    val import: String? = null,
    @SerializedName("Cantidad")
    val quantity: String? = null,
    @SerializedName("CtMaxLibrosSolic")
    val maxQuantityOrder: String? = null,
    @SerializedName("CtLibrosRecibidos")
    val quantityReceived: String? = null,
    @SerializedName("CtLibrosPendRecibir")
    val quantityPending: String? = null
) {
    /**
     * Only "S" or "s" yields true, and any other text, including an empty string, yields false.
     */
    private fun paramToBoolean(param: String) : Boolean {
        return param.equals("S", ignoreCase = true)
    }
    fun isLockedBoolean() = paramToBoolean(isLocked ?: "")
    fun isObligatorySellBoolean() = paramToBoolean(isObligatorySell ?: "")
    fun isVoluntarySellBoolean() = paramToBoolean(isVoluntarySell ?: "")
    /**
     * True only when both sell flags are off, e.g. "N" and null give true while "s" and "N" give
     * false.
     */
    fun isUnauthorized() = !isObligatorySellBoolean() && !isVoluntarySellBoolean()
}

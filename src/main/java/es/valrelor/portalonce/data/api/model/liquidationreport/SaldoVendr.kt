/*
 * Gson model holding an amount and its label, both as unparsed strings.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class SaldoVendr (
    @SerializedName("importe") val importe: String,
    @SerializedName("literal") val literal: String
)

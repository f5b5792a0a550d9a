/*
 * Gson model for a report line that pairs a description with an amount, both kept as raw strings.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class ProdLoteria (
    @SerializedName("descrip") val descrip: String,
    @SerializedName("importe") val importe: String
    )

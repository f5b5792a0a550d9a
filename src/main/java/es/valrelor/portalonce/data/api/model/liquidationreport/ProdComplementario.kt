/*
 * Gson model for one prodComplementarios entry: descrip and importe strings, with no fecha.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class ProdComplementario(
    @SerializedName("descrip")
    val descrip: String,
    @SerializedName("importe")
    val importe: String
)

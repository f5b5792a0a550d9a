/*
 * Gson model for one prodActivos entry, holding descrip, fecha and importe as non-null strings.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class ProdActivo(
    @SerializedName("descrip")
    val descrip: String,
    @SerializedName("fecha")
    val fecha: String,
    @SerializedName("importe")
    val importe: String
)

/*
 * Gson model for one prodCupon entry, with the same three string fields as ProdActivo.
 */
package es.valrelor.portalonce.data.api.model.liquidationreport

import com.google.gson.annotations.SerializedName

data class ProdCupon(
    @SerializedName("descrip")
    val descrip: String,
    @SerializedName("fecha")
    val fecha: String,
    @SerializedName("importe")
    val importe: String
)

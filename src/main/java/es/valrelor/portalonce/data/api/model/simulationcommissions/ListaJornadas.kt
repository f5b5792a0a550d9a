/*
 * Day counts for one seller type, split into Monday to Thursday, Friday, weekend and weeks, plus a
 * minimum.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName

data class ListaJornadas(
    @SerializedName("JornadasLunesJueves") val jornadasLunesJueves: Int? = null,
    @SerializedName("JornadasMinimas") val jornadasMinimas: String? = null,
    @SerializedName("JornadasSabadoDomingo") val jornadasSabadoDomingo: Int? = null,
    @SerializedName("JornadasSemanas") val jornadasSemanas: Int? = null,
    @SerializedName("JornadasViernes") val jornadasViernes: Int? = null,
    @SerializedName("TipoVendedor") val tipoVendedor: String? = null
)

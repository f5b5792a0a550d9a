/*
 * One individually tracked book, identified by game, production and book numbers, with its
 * situation and change date, all kept as raw, unparsed strings.
 */
package es.valrelor.portalonce.data.api.model.calralio

import com.google.gson.annotations.SerializedName

data class LibrosIndividualResponse(
    @SerializedName("NumJuego")
    val numJuego: String? = "",
    @SerializedName("NumProduccion")
    val numProduccion: String? = "",
    @SerializedName("NumLibro")
    val numLibro: String? = "",
    @SerializedName("SituacionLibro")
    val situacionLibro: String? = "",
    @SerializedName("FechaCambio")
    val fechaCambio: String? = "",
)

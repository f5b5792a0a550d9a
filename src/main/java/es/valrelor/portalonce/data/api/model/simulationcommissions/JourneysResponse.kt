/*
 * Holds the working-day rows of a commissions simulation together with an error id and message.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName

data class JourneysResponse(
    @SerializedName("ListaJornadas") val listaJornadas: List<ListaJornadas>? = null,
    @SerializedName("idError") val idError: Int? = 0,
    @SerializedName("MsgError") val msgError: String? = null
)

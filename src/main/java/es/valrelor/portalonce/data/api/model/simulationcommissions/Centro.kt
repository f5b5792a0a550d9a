/*
 * Gson model for a centre's code and name plus an optional error; the name is typed Any, so Gson
 * yields a string, number, map or list as sent.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class Centro(
    @SerializedName("Error") val error: Error? = null,
    @SerializedName("NombreCentro") val nombreCentro: Any? = null,
    @SerializedName("CodCentro") val codCentro: String? = null
)

/*
 * Gson model of one particular-matter entry, mapping Spanish JSON keys to start and end dates,
 * request code, type and an optional error.
 */
package es.valrelor.portalonce.data.api.model.cancelparticularmatter

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

/**
 * With no no-arg constructor, Gson skips the empty-string defaults, so absent keys arrive as null.
 */
data class ParticularMattersItemResponse(
    @SerializedName("FechaInicio")
    val dateStart: String? = "",
    @SerializedName("FechaFin")
    val dateEnd: String? = "",
    @SerializedName("CodigoSolicitud")
    val codeRequest: String? = "",
    @SerializedName("Tipo")
    val typeRequest: String? = "",
    @SerializedName("Error")
    val error: ErrorMsgData?
)

/*
 * Nested detail of a CancelPartMatterDataResponse: request code, start and end dates, and type,
 * all nullable strings from JSON.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class DetailCancelPartMatterDataResponse(
    @SerializedName("CodigoSolicitud") val codeQuery: String?,
    @SerializedName("FechaInicio") val dateStartCPM: String?,
    @SerializedName("FechaFin") val dateEndCPM: String?,
    @SerializedName("Tipo") val typeCPM:String?
)

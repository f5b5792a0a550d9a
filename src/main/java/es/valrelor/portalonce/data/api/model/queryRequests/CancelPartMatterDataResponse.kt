/*
 * Holds a request record whose JSON keys map onto Kotlin properties through Gson; the nested
 * detail carries the request code, start and end dates and type.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class CancelPartMatterDataResponse(
    @SerializedName("DetalleSolicitud") val detailRequest: DetailCancelPartMatterDataResponse?,
    @SerializedName("Observaciones") val observations:String? = "",
    @SerializedName("CodSolicitud") val codeQuery:String? = "",
    @SerializedName("TipoSolicitud") val typeQuery:String? = "",
    @SerializedName("FechaSolicitud") val dateQuery:String? = "",
    @SerializedName("Estado") val statusQuery:String? = ""
)

/*
 * Describes one permit request as strings (permit date, code, type, request date, status,
 * observations) plus ErrorMsgData.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorMsgData

data class PermitSeniorityResponse(
    @SerializedName("FechaPermiso") val datePermit:String? = "",
        @SerializedName("CodSolicitud") val codeRequest:String?="",
        @SerializedName("TipoSolicitud") val typeRequest:String? = "",
        @SerializedName("FechaSolicitud") val dateRequest:String?="",
        @SerializedName("EstadoSolicitud") val statusRequest:String?="",
        @SerializedName("Observaciones") val observations:String?="",
        @SerializedName("Error") val error: ErrorMsgData
)

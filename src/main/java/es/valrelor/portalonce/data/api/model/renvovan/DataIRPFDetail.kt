/*
 * Holds the details of one IRPF request as Gson reads them from JSON keys such as CodSolicitud and
 * EstadoSolicitud.
 */
package es.valrelor.portalonce.data.api.model.renvovan

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string except observations, which defaults to null.
 */
data class DataIRPFDetail(
    @SerializedName(value = "CodSolicitud")
    val codeRequest: String? = "",
    @SerializedName(value = "TipoSolicitud")
    val typeRequest: String? = "",
    @SerializedName(value = "FechaSolicitud")
    val dateRequest: String? = "",
    @SerializedName(value = "EstadoSolicitud")
    val statusRequest: String? = "",
    @SerializedName(value = "Observaciones")
    val observations: String? = null,
    @SerializedName(value = "IRPFSolicitado")
    val irpf: String? = ""
)

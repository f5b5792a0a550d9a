package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Fields mirror the trailing fields of MelriRelDataResponse, with the same empty-string
 * defaults that Gson may skip.
 */
data class BankDataItemResponse(
    @SerializedName("IBAN")
    val iban: String? = "",
    @SerializedName("Observaciones")
    val observations: String? = "",
    @SerializedName("CodSolicitud")
    val codeQuery: String? = "",
    @SerializedName("TipoSolicitud")
    val typeQuery: String? = "",
    @SerializedName("FechaSolicitud")
    val dateQuery: String? = "",
    @SerializedName("EstadoSolicitud")
    val statusQuery: String? = ""
)

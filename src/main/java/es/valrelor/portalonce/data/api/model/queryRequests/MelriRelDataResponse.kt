/*
 * Gson model for one request record, built from pay-sheet type and dates, requested and granted
 * amounts, payment method, IBAN, observations and the request's code, type, date and status. Every
 * field is a nullable String that defaults to empty.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Amounts and dates are kept as the server's strings, so any numeric or date handling has to parse
 * them where they are read.
 */
data class MelriRelDataResponse(
    @SerializedName("TipoNomina")
    val descriptionTypePaySheet: String? = "",
    @SerializedName("FechaSolicNomina")
    val dateRequestsPaySheet: String? = "",
    @SerializedName("FechaAnticipo")
    val dateAdvance: String? = "",
    @SerializedName("Devengo")
    val accrual: String? = "",
    @SerializedName("ImpSolicitado")
    val amountRequested: String? = "",
    @SerializedName("ImpConcedido")
    val amountAgreed: String? = "",
    @SerializedName("FormaPago")
    val wayToPay: String? = "",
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

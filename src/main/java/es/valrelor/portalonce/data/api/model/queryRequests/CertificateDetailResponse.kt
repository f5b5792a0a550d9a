/*
 * Holds certificate details read from JSON by Gson; every field, dates included, is a nullable
 * string defaulting to empty.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

class CertificateDetailResponse (
    @SerializedName("TipoCertificadoDescripcion") val descriptionTypeCertificate: String? = "",
    @SerializedName("FechaDesde") val dateFrom: String? = "",
    @SerializedName("FechaHasta") val dateTo: String? = "",
    @SerializedName("Observaciones") val observations: String? = ""
)

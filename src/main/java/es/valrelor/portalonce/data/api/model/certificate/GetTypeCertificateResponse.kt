/*
 * Gson model of one certificate type: its code, description, extra data text and how many
 * certificates it counts.
 */
package es.valrelor.portalonce.data.api.model.certificate

import com.google.gson.annotations.SerializedName

/**
 * A missing CantCertificados key leaves quantityCertificate at 0.
 */
data class GetTypeCertificateResponse(
    @SerializedName("Tipo")
    val idType: String,
    @SerializedName("Descripcion")
    val description: String,
    @SerializedName("DatosAdicionales")
    val additionalData: String,
    @SerializedName("CantCertificados")
    val quantityCertificate: Int
)

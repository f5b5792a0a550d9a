/*
 * Gson model for one training certificate, read from CertificadoFormacion.
 */
package es.valrelor.portalonce.data.api.model.formativehistory

import com.google.gson.annotations.SerializedName

data class FormativeCertificateResponse(
    @SerializedName("CertificadoFormacion")
    val file: String? = ""
)

/*
 * Gson-parsed response that holds a certificate object and a text string, usable wherever a
 * DomainModel is expected.
 */
package es.valrelor.portalonce.data.api.model.withholdingcertificate

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.domain.model.DomainModel

data class ErteCertificateResponse(
    @SerializedName("Certificado")
    val certificado: CertificadoResponse,
    @SerializedName("text")
    val text: String
) : DomainModel()

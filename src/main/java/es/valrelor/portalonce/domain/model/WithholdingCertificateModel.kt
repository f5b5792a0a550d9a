/*
 * Pairs an optional Certificado with optional text, so either value may be null.
 */
package es.valrelor.portalonce.domain.model

data class WithholdingCertificateModel(
    val certificado: Certificado?,
    val text: String?
) : DomainModel()

/*
 * Bundles five mutable, non-null string fields into one certificate request.
 */
package app.domain.request

data class CertificateRequest(
    var txtFechaDesde: String,
    var txtFechaHasta: String,
    var tipoCertificado: String,
    var pagas: String,
    var variables: String
)

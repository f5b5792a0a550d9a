/*
 * Holds an immutable year and order number, both as strings.
 */
package app.domain.request

data class WithholdingCertificateQuery(
    val year: String,
    val orderNumber: String
)

/*
 * Carries three required, mutable string fields as one request value.
 */
package app.domain.request

data class PaySheetAmountRequest(
    var tipoNomina: String,
    var txtFecha: String,
    var formaPago: String
)

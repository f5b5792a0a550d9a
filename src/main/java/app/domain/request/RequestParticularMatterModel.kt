/*
 * Holds txtFechaInicio, txtFechaFin and ddlTipo as plain non-null strings.
 */
package app.domain.request

data class RequestParticularMatterModel(
    val txtFechaInicio: String,
    val txtFechaFin: String,
    val ddlTipo: String
)

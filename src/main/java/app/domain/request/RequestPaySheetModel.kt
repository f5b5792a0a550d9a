/*
 * Holds pay sheet request values as non-null strings, except devengado and prgDevengado, which are
 * Booleans; calculoDevengado remains a String.
 */
package app.domain.request

data class RequestPaySheetModel(
    val tipoNomina: String,
    val descripciontipoNomina: String,
    val txtFecha: String,
    val devengado: Boolean,
    val txtImporte: String,
    val formaPago: String,
    val descripcionformaPago: String,
    val txtIBAN: String,
    val prgDevengado: Boolean,
    val calculoDevengado: String,
)

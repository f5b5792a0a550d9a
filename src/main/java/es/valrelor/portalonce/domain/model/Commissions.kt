/*
 * Holds one set of commission figures as a single immutable-by-default value: nullable amounts,
 * percentages and date strings, plus mutable lists of ComisionesFijasNominaItem and
 * TotalComisionVariable items. Callers fill whichever fields they have by name, and every omitted
 * field falls back to 0.0, an empty string or an empty list.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.commissions.ComisionesFijasNominaItem
import es.valrelor.portalonce.data.api.model.commissions.TotalComisionVariable

/**
 * A field is null only if null is passed explicitly. Each omitted list gets its own new
 * mutableListOf() per construction, so instances never share one. Equality and hashCode cover the
 * var fields and list contents, so mutating an instance changes its hash while it sits in a set or
 * map.
 */
data class Commissions(
    val dSum: Double? = 0.0,
    val pcSum: Double? = 0.0,
    val fechaIni: String? = "",
    val fechaFin: String? = "",
    val impComisionRealAltoPo: Double? = 0.0,
    val impComisionEquivAltoPo: Double? = 0.0,
    val impComisionTotalAltoPo: Double? = 0.0,
    val importeIngresoRealAltoPorc: Double? = 0.0,
    val importeIngresoEquivalenteAltoPorc: Double? = 0.0,
    val porcentajeComisionAltoPo: Double? = 0.0,
    val impComisionRealMuyAltoPo: Double? = 0.0,
    val impComisionEquivMuyAltoPo: Double? = 0.0,
    val impComisionAbonRealMuyAltoPorc: Double? = 0.0,
    val impComisionAbonEquivalenteMuyAltoPorc: Double? = 0.0,
    val porcentajeComisionMuyAltoPo: Double? = 0.0,
    val impComisionReal: Double? = 0.0,
    val impComisionEquiv: Double? = 0.0,
    val impComisionTotal: Double? = 0.0,
    val importeIngresoRealResto: Double? = 0.0,
    val importeIngresoEquivalenteResto: Double? = 0.0,
    val porcentajeComisionVariable: Double? = 0.0,
    val importeRetencionVacac: Double? = 0.0,
    val importeIngresoVacac: Double? = 0.0,
    val importePromedioVacac: Double? = 0.0,
    val cuentaJornadaVacac: Double? = 0.0,
    var fechaProductoDetalleNomina: String? = "",
    var tipoProductoDetalleNomina: String? = "",
    var importeVentaDetalleNomina: Double? = 0.0,
    var importeComisionDetalleNomina: Double? = 0.0,
    var comisionDetalleNomina: Double? = 0.0,
    var importeComisionAbonadaDetalleNomina: Double? = 0.0,
    var comisionesFijasNomina: MutableList<ComisionesFijasNominaItem> = mutableListOf(),
    var comisionesVacaciones: MutableList<TotalComisionVariable> = mutableListOf(),
    var tablaNominaMes: MutableList<TotalComisionVariable> = mutableListOf(),
    var tablaComisionesAnuales: MutableList<TotalComisionVariable> = mutableListOf(),
    var tablaNominaRegularizada: MutableList<TotalComisionVariable> = mutableListOf()
) : DomainModel()

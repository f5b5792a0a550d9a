/*
 * Describes one sale tranche of DetailCommissions, like DetailCommissions2018TramoVenta but
 * without the very-high percentage; every value defaults to 0.0.
 */
package es.valrelor.portalonce.domain.model

data class DetailCommissionsTramoVenta(val importeVentaInicial: Double? = 0.0,
                                       val importeVentaFinal: Double? = 0.0,
                                       val porcentajeComisionTramoAltoPo: Double? = 0.0,
                                       val porcentajeComisionTramo:Double? = 0.0) : DomainModel()

/*
 * Describes one sale tranche of DetailCommissions2018: a start and end sale amount, with
 * commission percentages for high, very high and other products, all defaulting to 0.0.
 */
package es.valrelor.portalonce.domain.model

data class DetailCommissions2018TramoVenta(val importeVentaInicial: Double? = 0.0,
                                           val importeVentaFinal: Double? = 0.0,
                                           val porcentajeComisionTramoAltoPo: Double? = 0.0,
                                           val porcentajeComisionTramoMuyAltoPo:Double? = 0.0,
                                           val porcentajeComisionTramo: Double? = 0.0) : DomainModel()

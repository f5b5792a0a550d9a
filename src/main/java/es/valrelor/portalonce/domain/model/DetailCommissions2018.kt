/*
 * Carries a numeric commission summary for a date range, with real and equivalent sales split into
 * high, very high and remaining products, plus its sale tranches.
 */
package es.valrelor.portalonce.domain.model

/**
 * Unlike DetailCommissions, amounts are Double? values defaulting to 0.0 and the period is a start
 * and end date string; each instance gets its own mutable tranche list.
 */
data class DetailCommissions2018 (val tipo:String? = "",
                                  val fechaIni: String? = "",
                              val fechaFin: String? = "",
                              val ventaMinima: Double? = 0.0,
                              val ventaUmbral: Double? = 0.0,
                              val ventaRealAltoPorcentaje: Double? = 0.0,
                              val ventaEquivAltoPorcentaje: Double? = 0.0,
                              val ventaRealMuyAltoPorcentaje: Double? = 0.0,
                              val ventaEquivMuyAltoPorcentaje: Double? = 0.0,
                              val ventaRealRestoProd: Double? = 0.0,
                              val ventaEquivRestoProd:Double? = 0.0,
                              val tramosVenta: MutableList<DetailCommissions2018TramoVenta> = mutableListOf()): DomainModel()

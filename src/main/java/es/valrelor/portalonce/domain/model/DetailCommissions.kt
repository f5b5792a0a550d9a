/*
 * Carries one commission summary, with its sale amounts held as text and its list of sale
 * tranches, as a DomainModel.
 */
package es.valrelor.portalonce.domain.model

/**
 * Every field has a default, so an empty instance gets empty strings and its own new mutable
 * tranche list, though nulls are still accepted.
 */
data class DetailCommissions (val tipo:String? = "",
                              val periodo:String? = "",
                              val ventaMinima: String? = "",
                              val ventaUmbral: String? = "",
                              val ventaAltoPorcentaje: String? = "",
                              val ventaRestoProd: String? = "",
                              val ventaTotal: String? = "",
                              val tramosVenta: MutableList<DetailCommissionsTramoVenta> = mutableListOf()): DomainModel()

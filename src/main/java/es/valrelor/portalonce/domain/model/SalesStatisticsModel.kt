/*
 * A sales statistics total plus API-layer Estadistica entries; both are nullable and default to
 * 0.0 and an empty list.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.salesstatistics.Estadistica

import java.util.ArrayList

data class SalesStatisticsModel(
  val total: Double? = 0.0,
  val estadisticas: List<Estadistica>? = ArrayList()
) : DomainModel()

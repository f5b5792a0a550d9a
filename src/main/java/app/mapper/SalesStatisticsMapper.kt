/*
 * Passes the statistics response's total and statistics straight into the domain model.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.salesstatistics.SalesStatisticsResponse
import es.valrelor.portalonce.domain.model.SalesStatisticsModel

fun SalesStatisticsResponse.toSalesStatisticsModel() = SalesStatisticsModel(
    total, estadisticas
)

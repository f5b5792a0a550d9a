/*
 * Maps a liquidation report response into domain models. Reports are converted one by one, each
 * with its optional product and error. Absent data stays null, and an absent report list becomes
 * empty.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.liquidation.Data
import es.valrelor.portalonce.data.api.model.liquidation.Informe
import es.valrelor.portalonce.data.api.model.liquidation.LiquidationReportResponse
import es.valrelor.portalonce.data.api.model.liquidation.ProductoIngreso
import es.valrelor.portalonce.domain.model.LiquidationDataModel
import es.valrelor.portalonce.domain.model.LiquidationReportModel
import es.valrelor.portalonce.domain.model.ProductModel
import es.valrelor.portalonce.domain.model.ReportModel

fun toReportModels(report: List<Informe>): ArrayList<ReportModel> =
    ArrayList(report.map { it.toReportModel() })

/**
 * A null report list becomes an empty one, so the model always holds a list.
 */
fun Data.toLiquidationDataModel() = LiquidationDataModel(
    toReportModels(informe ?: ArrayList())
)

/**
 * Null data stays null in the model rather than becoming an empty data model.
 */
fun LiquidationReportResponse.toLiquidationReportModel() = LiquidationReportModel(
    data?.toLiquidationDataModel(),
    error?.let { it.toErrorModel() }
)

fun ProductoIngreso.toProductModel() = ProductModel(
    codProductoAutorizado,
    dateProductoAutorizado,
    descProductoAutorizado,
    error?.let { it.toErrorModel() }
)

/**
 * Each report converts its optional error and product independently. A missing one becomes null
 * without affecting the other fields.
 */
fun Informe.toReportModel() = ReportModel(
    error?.let { it.toErrorModel() },
    fechaIngresoCuenta,
    importeIngresoCuenta,
    productoIngreso?.toProductModel(),
    totalIngresoCuenta
)

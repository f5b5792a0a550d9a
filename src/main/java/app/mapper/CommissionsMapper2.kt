package app.mapper

import es.valrelor.portalonce.data.api.model.commissions.DetailCommissions2018Response
import es.valrelor.portalonce.data.api.model.commissions.TypeComision
import es.valrelor.portalonce.domain.model.DetailCommissions2018
import es.valrelor.portalonce.domain.model.DetailCommissions2018TramoVenta

/**
 * Target fields are filled from differently named sources: porcenComisionTramoVenta takes
 * porcentajeComisionTramoAltoPo, importeVentaPorTramoVenta takes importePorcentTramoMuyAlto, and
 * importeComisionTramoVenta takes porcentajeComisionTramo.
 */
fun TypeComision.toCommissionTier(): DetailCommissions2018TramoVenta =
    DetailCommissions2018TramoVenta(
        impVentaIniTramoVenta = importeVentaInicial,
        impVentaFinTramoVenta = importeVentaFinal,
        porcenComisionTramoVenta = porcentajeComisionTramoAltoPo,
        importeVentaPorTramoVenta = importePorcentTramoMuyAlto,
        importeComisionTramoVenta = porcentajeComisionTramo
    )

/**
 * A missing typeComision gives empty strings and 0.0 amounts, but tramoVentas and each of its
 * entries must be non-null or a NullPointerException is thrown.
 */
fun DetailCommissions2018Response.toDetailCommissions2018Model(): DetailCommissions2018 =
    DetailCommissions2018(
        baseCombos = typeComision?.baseVendedoresTipoCalculo ?: "",
        autoriFechaInicio = typeComision?.fechaIni ?: "",
        autoriFechaFinal = typeComision?.fechaFin ?: "",
        minimumSales = typeComision?.impVentaMinima ?: 0.0,
        threshold = typeComision?.impVentaUmbral ?: 0.0,
        realSalesHighPercent = typeComision?.importeVentaRealAltoPo ?: 0.0,
        equivSalesHighPercent = typeComision?.importeVentaEquivalenteAltoPo ?: 0.0,
        realSalesVeryHighPercent = typeComision?.importeVentaRealMuyAlto ?: 0.0,
        equivSalesVeryHighPercent = typeComision?.importeVentaEquivMuyAlto ?: 0.0,
        realSales = typeComision?.importeVentaReal ?: 0.0,
        equivSales = typeComision?.importeVentaEquivalente ?: 0.0,
        commissionTierVenta = this.tramoVentas!!.map { it!!.toCommissionTier() },
    )

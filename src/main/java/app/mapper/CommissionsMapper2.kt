/*
 * Maps a 2018 commissions detail response into its domain model. The header amounts and dates come
 * from the nested typeComision, and the sale tiers come from tramoVentas. Missing header values
 * fall back to empty strings or 0.0.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.commissions.DetailCommissions2018Response
import es.valrelor.portalonce.data.api.model.commissions.TypeComision
import es.valrelor.portalonce.domain.model.DetailCommissions2018
import es.valrelor.portalonce.domain.model.DetailCommissions2018TramoVenta

/**
 * The very-high tier percentage is read from the source field importePorcentTramoMuyAlto. Every
 * other value is copied under the same name.
 */
fun TypeComision.toCommissionTier(): DetailCommissions2018TramoVenta =
    DetailCommissions2018TramoVenta(
        importeVentaInicial = importeVentaInicial,
        importeVentaFinal = importeVentaFinal,
        porcentajeComisionTramoAltoPo = porcentajeComisionTramoAltoPo,
        porcentajeComisionTramoMuyAltoPo = importePorcentTramoMuyAlto,
        porcentajeComisionTramo = porcentajeComisionTramo
    )

/**
 * Unlike the header fields, tramoVentas has no fallback. A null list or a null element throws
 * NullPointerException through !!, so the response must carry a non-null tier list with non-null
 * entries. Tiers keep their source order in the mutable list.
 */
fun DetailCommissions2018Response.toDetailCommissions2018Model(): DetailCommissions2018 =
    DetailCommissions2018(
        tipo = typeComision?.baseVendedoresTipoCalculo ?: "",
        fechaIni = typeComision?.fechaIni ?: "",
        fechaFin = typeComision?.fechaFin ?: "",
        ventaMinima = typeComision?.impVentaMinima ?: 0.0,
        ventaUmbral = typeComision?.impVentaUmbral ?: 0.0,
        ventaRealAltoPorcentaje = typeComision?.importeVentaRealAltoPo ?: 0.0,
        ventaEquivAltoPorcentaje = typeComision?.importeVentaEquivalenteAltoPo ?: 0.0,
        ventaRealMuyAltoPorcentaje = typeComision?.importeVentaRealMuyAlto ?: 0.0,
        ventaEquivMuyAltoPorcentaje = typeComision?.importeVentaEquivMuyAlto ?: 0.0,
        ventaRealRestoProd = typeComision?.importeVentaReal ?: 0.0,
        ventaEquivRestoProd = typeComision?.importeVentaEquivalente ?: 0.0,
        tramosVenta = this.tramoVentas!!.map { it!!.toCommissionTier() }.toMutableList())

/*
 * Converts the commission detail API response and its sales brackets into domain objects. Scalar
 * fields are copied as they are, except tipoNomina, which becomes tipo.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.commissions.DetailCommissionsResponse
import es.valrelor.portalonce.data.api.model.commissions.TotalComisionVariable
import es.valrelor.portalonce.domain.model.DetailCommissions
import es.valrelor.portalonce.domain.model.DetailCommissionsTramoVenta

/**
 * tramoVentas and each of its elements must be non-null. Otherwise the !! operators throw
 * NullPointerException and no object is built.
 */
fun DetailCommissionsResponse.toDomain(): DetailCommissions =
    DetailCommissions(
        tipo = tipoNomina,
        periodo = periodo,
        ventaMinima = ventaMinima,
        ventaUmbral = ventaUmbral,
        ventaAltoPorcentaje = ventaAltoPorcentaje,
        ventaRestoProd = ventaRestoProd,
        ventaTotal = ventaTotal,
        tramosVenta = tramoVentas!!.map { it!!.toDomain() }.toMutableList()
    )

fun TotalComisionVariable.toDomain(): DetailCommissionsTramoVenta =
    DetailCommissionsTramoVenta(
        importeVentaInicial = importeVentaInicial,
        importeVentaFinal = importeVentaFinal,
        porcentajeComisionTramoAltoPo = porcentajeComisionTramoAltoPo,
        porcentajeComisionTramo = porcentajeComisionTramo
    )

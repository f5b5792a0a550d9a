package app.mapper

import es.valrelor.portalonce.data.api.model.simulationcommissions.ListaSimulacion
import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsSaleResponse
import es.valrelor.portalonce.domain.model.SaleItemModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel

/**
 * Entries are added in response order; a missing list yields an empty model.
 */
fun SimulationCommissionsSaleResponse.toSimulationCommissionsSaleModel(): SimulationCommissionsSaleModel {
    val simulationCommissionsList = arrayListOf<SaleItemModel>()
    this.listaSimulacion?.forEach { simulacionResponse ->
        simulationCommissionsList.add(simulacionResponse!!.toSaleItemModel())
    }

    return SimulationCommissionsSaleModel(
    listaSimulaciones= simulationCommissionsList
    )
}

/**
 * Missing numeric fields default to 0 and missing text to an empty string, so callers cannot tell
 * absent values from real zeros.
 */
fun ListaSimulacion.toSaleItemModel() = SaleItemModel(
    centro = centro.orEmpty(),
    codVendedor = codVendedor.orEmpty(),
    ctJornadaEquiv = ctJornadaEquiv ?: 0,
    ctJornadaReal = ctJornadaReal ?: 0,
    fechaIniPeriodo = fechaIniPeriodo.orEmpty(),
    fechaFinPeriodo = fechaFinPeriodo.orEmpty(),
    impTramoFin = impTramoFin ?: 0,
    impTramoIni = impTramoIni ?: 0,
    importeVentaMin = importeVentaMin ?: 0,
    importeVentaUmbral = importeVentaUmbral ?: 0,
    mesAnio = mesAnio.orEmpty(),
    nombreyApell = nombreyApell.orEmpty(),
    nuTramo = nuTramo ?: 0,
    numVendedor = numVendedor.orEmpty()
)

/*
 * Converts a commissions-simulation response into a sale model that holds one item per simulation
 * entry. Each entry's Spanish-named API fields are copied into English-named model fields, with
 * null text becoming an empty string and null numbers becoming 0.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.simulationcommissions.ListaSimulacion
import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsSaleResponse
import es.valrelor.portalonce.domain.model.SaleItemModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel

fun SimulationCommissionsSaleResponse.toSimulationCommissionsSaleModel(): SimulationCommissionsSaleModel {
    val simulationCommissionsList = arrayListOf<SaleItemModel>()
    // A null list gives an empty model list; each entry must be non-null, because the !! throws
    // NullPointerException on a null entry.
    this.listaSimulacion?.forEach { simulacionResponse ->
        simulationCommissionsList.add(simulacionResponse!!.toSaleItemModel())
    }

    return SimulationCommissionsSaleModel(
    simulationList= simulationCommissionsList
    )
}

/**
 * For example, an entry with nuTramo null and centro "X" gives sectionNumber 0 and center "X".
 */
fun ListaSimulacion.toSaleItemModel() = SaleItemModel(
    center = centro.orEmpty(),
    vendorCode = codVendedor.orEmpty(),
    equivalentJourneys = ctJornadaEquiv ?: 0,
    realJourneys = ctJornadaReal ?: 0,
    startDate = fechaIniPeriodo.orEmpty(),
    endDate = fechaFinPeriodo.orEmpty(),
    finalAmount = impTramoFin ?: 0,
    initialAmount = impTramoIni ?: 0,
    minimumSaleAmount = importeVentaMin ?: 0,
    thresholdSaleAmount = importeVentaUmbral ?: 0,
    monthYear = mesAnio.orEmpty(),
    fullName = nombreyApell.orEmpty(),
    sectionNumber = nuTramo ?: 0,
    vendorNumber = numVendedor.orEmpty()
)

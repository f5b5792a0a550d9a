package app.mapper

import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsResponse
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel

/**
 * Arguments are positional, so their order must match the model constructor's parameter order
 * exactly; reordering silently swaps values of the same type.
 */
fun SimulationCommissionsResponse.toSimulationCommissionsModel() = SimulationCommissionsModel(
    fechaIniPeriodo,
    fechaFinPeriodo,
    fechaUltimaModificacion,
    importeVentaUmbral,
    importeVentaRealAltoPO,
    importeVentaRealMuyAltoPO,
    importeVentaReal,
    importeVentaRealTot,
    importeVentaEstimTot,
    porcentajeComisEstimAltoPO,
    porcentajeComisEstimMuyAltoPO,
    porcentajeComEstimado,
    importeComisEstimTot,
    importeVentaSgte,
    porcentajeComisSigteAltoPO,
    porcentajeComisSigteMuyAltoPO,
    porcentajeComisSgte,
    importeComisSigteTot,
    importeVentaProdFija,
    importeComisProdFija,
)

/*
 * Maps commission-simulation responses into domain models. Detail items get zero or empty-string
 * defaults. Each group wraps its converted detail items together with an error id and message. The
 * simulation totals are passed through by position, unchanged.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.simulationcommissions.GroupsResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.ListaDetalle
import es.valrelor.portalonce.domain.model.DetailItemModel
import es.valrelor.portalonce.domain.model.GroupsModel
import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsResponse
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel

fun ListaDetalle.toDetailItemModel(): DetailItemModel {
    // A missing amount becomes 0.0 and a missing product group becomes "", so every detail field
    // is non-null.
    return DetailItemModel(
        productGroups = this.grupoProductos ?: "",
        equivalentCommissionAmount = this.imComisionEquivalente ?: 0.0,
        realCommissionAmount = this.importeComisionReal ?: 0.0,
        equivalentSaleAmount = this.importeVentaEquivalente ?: 0.0,
        realSaleAmount = this.importeVentaReal ?: 0.0
    )
}

fun GroupsResponse.toGroupsModel(): GroupsModel {
    // A missing idError becomes 0 and a missing msgError becomes "".
    return GroupsModel(
        detailList = this.listaDetalle?.map {
            // Every element of listaDetalle must be non-null, because !! throws
            // NullPointerException otherwise; a null list itself becomes an empty ArrayList.
            it!!.toDetailItemModel()
        }?.toMutableList() ?: arrayListOf(),
        errorId = this.idError ?: 0,
        errorMessage = this.msgError ?: ""
    )
}

/**
 * The arguments are positional, so their order must match the constructor's parameters. Swapping
 * two values of the same type would still compile but would put the wrong value in each field.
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

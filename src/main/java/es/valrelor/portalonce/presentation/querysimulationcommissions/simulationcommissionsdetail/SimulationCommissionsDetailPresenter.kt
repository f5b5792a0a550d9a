/*
 * Turns one simulated sale and its product groups into display strings and pushes them to the
 * detail view. loadData uses only the first sale entry and formats its dates and amounts. It then
 * calls the four section methods before choosing between the group list and the empty state by
 * errorId.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail

import app.format.DateFormats
import es.valrelor.portalonce.domain.model.GroupsModel
import es.valrelor.portalonce.domain.model.SaleItemModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.domain.request.formatTotal
import app.util.NumberFormatter

class SimulationCommissionsDetailPresenter : BasePresenter<SimulationCommissionsDetailView>() {

    /**
     * Never changed here, so isGestionaEnabled always returns true.
     */
    private var gestionaEnabled = true

    override fun onViewAttached() {
        // Nothing for the moment
    }

    fun loadData(simulationCommissionsSale: SimulationCommissionsSaleModel, simulationCommissionsGroups: GroupsModel) {
        // The list must be non-empty and its first entry a SaleItemModel, or this throws. An empty
        // monthYear gives an empty month and year without parsing; any other value must match
        // dd/MM/yyyy HH:mm:ss.
        val saleItemModel = simulationCommissionsSale.simulationList[0] as SaleItemModel
        // Month and year are taken from the dd/MM/yyyy form of the date
        view.showCalendar(if (saleItemModel.monthYear.isNotEmpty()) DateFormats.reformatDate(saleItemModel.monthYear, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy").split("/")[1] else "", if (saleItemModel.monthYear.isNotEmpty()) DateFormats.reformatDate(saleItemModel.monthYear, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy").split("/")[2] else "")
        view.showSellerInfo(saleItemModel.fullName, saleItemModel.vendorCode, saleItemModel.center, saleItemModel.vendorNumber, "Simulación de comisiones", saleItemModel.startDate, saleItemModel.endDate, NumberFormatter.formatAmount(saleItemModel.minimumSaleAmount.toDouble()), NumberFormatter.formatAmount(saleItemModel.thresholdSaleAmount.toDouble()), simulationCommissionsGroups.formatTotal())
        view.showSaleStretch(NumberFormatter.formatAmount(saleItemModel.sectionNumber.toDouble()), NumberFormatter.formatAmount(saleItemModel.initialAmount.toDouble()), NumberFormatter.formatAmount(saleItemModel.finalAmount.toDouble()))
        view.showJourneys("${saleItemModel.realJourneys}", "${saleItemModel.equivalentJourneys}")

        // Only errorId 1 means there are no groups; every other value shows the list, and the
        // sections above are sent in both cases.
        when (simulationCommissionsGroups.errorId) {
            1 -> view.showEmptyState()
            else -> view.showProductGroups(simulationCommissionsGroups)
        }
    }

    override fun isGestionaEnabled(): Boolean {
        return gestionaEnabled
    }
}

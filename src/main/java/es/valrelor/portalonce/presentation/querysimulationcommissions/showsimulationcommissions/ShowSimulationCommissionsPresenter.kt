package es.valrelor.portalonce.presentation.querysimulationcommissions.showsimulationcommissions

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.GroupsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel
import es.valrelor.portalonce.presentation.common.BasePresenter

import app.interactors.FetchHistory
import app.interactors.FetchList

import javax.inject.Inject

import app.tracking.AppTracker as Tracker2

import app.util.NumberFormatter

import views.ShowSimulationCommissionsView

/**
 * Loads the sale detail first and the groups second, then hands both to the view together.
 */
class ShowSimulationCommissionsPresenter @Inject constructor(
    private val tracking:Tracker2,
    private val getSimulationCommissionsSaleInteractor: FetchHistory,
    private val getSimulationCommissionsGroupsInteractor: FetchList
) :
    BasePresenter<ShowSimulationCommissionsView>() {

    private lateinit var simulationCommissionsSaleModel: SimulationCommissionsSaleModel
    private lateinit var simulationCommissionsGroupsModel: GroupsModel

    /**
     * Runs only after the sale request has succeeded, so the sale model is already set when the
     * detail is shown.
     */
    private fun onRequestSimulationCommissionsGroupsSuccess(result: DomainModel) {
        view.showProgress()
        // The interactor result is cast without a check; any other model type throws here.
        simulationCommissionsGroupsModel = result as GroupsModel
        view.showSaleAndGroupsDetail(simulationCommissionsSaleModel, simulationCommissionsGroupsModel)
    }

    private fun onRequestSimulationCommissionsSaleSuccess(result: DomainModel) {
        simulationCommissionsSaleModel = result as SimulationCommissionsSaleModel
        // The groups are requested once the sale data is available
        requestSimulationCommissionsGroups()
    }

    /**
     * The screen is tracked each time a view is attached.
     */
    override fun onViewAttached() {
        tracking.trackSimulationCommissionsScreen()
    }

    fun showSimulationCommissions(simulationCommissions: SimulationCommissionsModel) {

        val lastUpdate = simulationCommissions.lastUpdate
        // A missing date is shown as an empty string, so only the leading label stays visible.
        view.showLastUpdate(lastUpdate ?: "")
        // The three commission shares and the three next-section shares are formatted as
        // percentages and become empty when null; every other figure is formatted as an amount.
        view.showCommissionsData(
            simulationCommissions.startDate ?: "",
            simulationCommissions.endDate ?: "",
            NumberFormatter.formatAmount(simulationCommissions.thresholdSale),
            NumberFormatter.formatAmount(simulationCommissions.highPercentageSale),
            NumberFormatter.formatAmount(simulationCommissions.veryHighPercentageSale),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaReal),
            NumberFormatter.formatAmount(simulationCommissions.totalSale),
            NumberFormatter.formatAmount(simulationCommissions.estimatedTotalSale),
            simulationCommissions.highPercentageCommissions?.let {
                NumberFormatter.formatPercentage(it)
            } ?: "",
            simulationCommissions.veryHighPercentageCommissions?.let {
                NumberFormatter.formatPercentage(it)
            } ?: "",
            simulationCommissions.otherProductsCommissions?.let {
                NumberFormatter.formatPercentage(it)
            } ?: "",
            NumberFormatter.formatAmount(simulationCommissions.totalCommissions),
            NumberFormatter.formatAmount(simulationCommissions.sale),
            simulationCommissions.highPercentage?.let { NumberFormatter.formatPercentage(it) } ?: "",
            simulationCommissions.veryHighPercentage?.let { NumberFormatter.formatPercentage(it) } ?: "",
            simulationCommissions.otherProducts?.let { NumberFormatter.formatPercentage(it) } ?: "",
            NumberFormatter.formatAmount(simulationCommissions.total),
            NumberFormatter.formatAmount(simulationCommissions.productSale)
        )
    }

    private var loadingEnabled = true
    fun requestSimulationCommissionsGroups() {
        execute(
            getSimulationCommissionsGroupsInteractor,
            ::onRequestSimulationCommissionsGroupsSuccess
        )
    }

    /**
     * Asks the view to navigate back before the sale request starts, then chains the groups
     * request when it succeeds.
     */
    fun requestSimulationCommissionsSale() {
        view.navigateBack()
        execute(
            getSimulationCommissionsSaleInteractor,
            ::onRequestSimulationCommissionsSaleSuccess
        )
    }
    override fun isGestionaEnabled() = loadingEnabled
}

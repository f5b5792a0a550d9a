/*
 * Turns a SimulationCommissionsModel into display strings for the view, and fetches sale data and
 * then group data, one after the other, for the detail screen. requestSimulationCommissionsSale
 * shows progress and runs the sale interactor. Its success handler stores the sale model and
 * starts the groups request. The groups success handler hides progress and passes both stored
 * models to the view. The two lateinit fields are state shared between these handlers and must be
 * filled in that order.
 */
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

class ShowSimulationCommissionsPresenter @Inject constructor(
    private val tracking:Tracker2,
    private val getSimulationCommissionsSaleInteractor: FetchHistory,
    private val getSimulationCommissionsGroupsInteractor: FetchList
) :
    BasePresenter<ShowSimulationCommissionsView>() {

    private lateinit var simulationCommissionsSaleModel: SimulationCommissionsSaleModel
    private lateinit var simulationCommissionsGroupsModel: GroupsModel

    /**
     * The groups success handler reads simulationCommissionsSaleModel. If the groups request
     * finishes before any sale success, that read throws UninitializedPropertyAccessException. A
     * result that is not a GroupsModel throws ClassCastException at the cast.
     */
    private fun onRequestSimulationCommissionsGroupsSuccess(result: DomainModel) {
        view.hideProgress()
        simulationCommissionsGroupsModel = result as GroupsModel
        view.showSaleAndGroupsDetail(simulationCommissionsSaleModel, simulationCommissionsGroupsModel)
    }

    private fun onRequestSimulationCommissionsSaleSuccess(result: DomainModel) {
        simulationCommissionsSaleModel = result as SimulationCommissionsSaleModel
        // The groups are requested once the sale data is available
        requestSimulationCommissionsGroups()
    }

    override fun onViewAttached() {
        tracking.trackSimulationCommissionsScreen()
    }

    /**
     * Null dates become "". Amounts go straight to formatAmount. Each percentage is formatted only
     * when it is non-null and becomes "" otherwise. Arguments map by position to
     * showCommissionsData: for example, importeVentaReal fills otherProductsSale and
     * porcentajeComEstimado fills otherProductsCommissions.
     */
    fun showSimulationCommissions(simulationCommissions: SimulationCommissionsModel) {

        val lastUpdate = simulationCommissions.fechaUltimaModificacion
        // When the date is null, the view appends only a space after its label.
        view.showLastUpdate(lastUpdate ?: "")
        view.showCommissionsData(
            simulationCommissions.fechaIniPeriodo ?: "",
            simulationCommissions.fechaFinPeriodo ?: "",
            NumberFormatter.formatAmount(simulationCommissions.importeVentaUmbral),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaRealAltoPO),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaRealMuyAltoPO),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaReal),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaRealTot),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaEstimTot),
            simulationCommissions.porcentajeComisEstimAltoPO?.let {
                NumberFormatter.formatPercentage(it)
            } ?: "",
            simulationCommissions.porcentajeComisEstimMuyAltoPO?.let {
                NumberFormatter.formatPercentage(it)
            } ?: "",
            simulationCommissions.porcentajeComEstimado?.let {
                NumberFormatter.formatPercentage(it)
            } ?: "",
            NumberFormatter.formatAmount(simulationCommissions.importeComisEstimTot),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaSgte),
            simulationCommissions.porcentajeComisSigteAltoPO?.let { NumberFormatter.formatPercentage(it) } ?: "",
            simulationCommissions.porcentajeComisSigteMuyAltoPO?.let { NumberFormatter.formatPercentage(it) } ?: "",
            simulationCommissions.porcentajeComisSgte?.let { NumberFormatter.formatPercentage(it) } ?: "",
            NumberFormatter.formatAmount(simulationCommissions.importeComisSigteTot),
            NumberFormatter.formatAmount(simulationCommissions.importeVentaProdFija)
        )
    }

    /**
     * loadingEnabled is never changed in this class, so isGestionaEnabled always returns true
     * here.
     */
    private var loadingEnabled = true
    /**
     * This request shows no progress of its own. The hideProgress in its success handler closes
     * the spinner that requestSimulationCommissionsSale opened.
     */
    fun requestSimulationCommissionsGroups() {
        execute(
            getSimulationCommissionsGroupsInteractor,
            ::onRequestSimulationCommissionsGroupsSuccess
        )
    }

    /**
     * Shows the spinner before the sale request starts, then chains the groups
     * request when it succeeds.
     */
    fun requestSimulationCommissionsSale() {
        view.showProgress()
        execute(
            getSimulationCommissionsSaleInteractor,
            ::onRequestSimulationCommissionsSaleSuccess
        )
    }
    override fun isGestionaEnabled() = loadingEnabled
}

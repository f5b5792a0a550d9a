/*
 * Presents the commission simulation query, chaining requests on view attach and on a user action.
 * On attach it fetches the journey summary and shows either the first journey entry or the empty
 * state. It then always fetches the place list. A later querySimulationCommissions call fetches
 * the simulation for one place and hands it to the view for navigation. The same PlaceInteractor
 * serves both place requests, so setPlace must come before each execute: an empty place for the
 * list, a real code for a simulation.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions

import commissions.ShowRequestsView

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.JourneyItemModel
import es.valrelor.portalonce.domain.model.JourneysModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel
import es.valrelor.portalonce.presentation.common.BasePresenter

import app.interactors.FetchSummary
import app.interactors.PlaceInteractor

import app.tracking.AppTracker as Tracker2

class SimulationCommissionsQueryPresenter(
        private val queryJourneysInteractor: FetchSummary,
        private val querySimulationCommissionsInteractor: PlaceInteractor,
        private val tracking: Tracker2
) : BasePresenter<ShowRequestsView>() {

    private var showProgress = true

    override fun onViewAttached() {
        queryJourneys()
    }

    override fun isGestionaEnabled() = showProgress

    fun queryJourneys() {
        // The view's showProgress is called before every query.
        view.showProgress()
        execute(queryJourneysInteractor, ::successQueryJourneys)
    }

    private fun successQueryJourneys(result: DomainModel) {
        val journeysModel = result as JourneysModel
        // Error id 1 means there are no journeys to show
        if (journeysModel.errorId == 1) {
            view.showEmptyState()
        } else {
            view.showSimulationCommissionsData(
                    (journeysModel.journeysList[0] as JourneyItemModel).vendorType,
                    (journeysModel.journeysList[0] as JourneyItemModel).journeysMondayThursday.toString(),
                    (journeysModel.journeysList[0] as JourneyItemModel).journeysFriday.toString(),
                    (journeysModel.journeysList[0] as JourneyItemModel).journeysWeekend.toString(),
                    (journeysModel.journeysList[0] as JourneyItemModel).journeysMinimum
            )
        }
        // Runs on both branches, so the selector fills even when there are no journeys. The
        // progress shown in queryJourneys stays up until the places arrive.
        queryPlaces()
    }

    fun queryPlaces() {
        querySimulationCommissionsInteractor.setPlace("")
        execute(querySimulationCommissionsInteractor, ::successQueryPlaces)
    }

    private fun successQueryPlaces(placesResult: DomainModel) {
        // The only place the first load's progress is hidden, after both the journeys and the
        // places have completed.
        view.hideLoading()
        view.showPlaces(placesResult as SelectorListModel)
    }

    fun querySimulationCommissions(place: String) {
        view.showProgress()
        querySimulationCommissionsInteractor.setPlace(place)
        execute(querySimulationCommissionsInteractor, ::successQuerySimulationCommissions)
    }

    private fun successQuerySimulationCommissions(simulationCommissionsResult: DomainModel) {
        view.hideLoading()
        // Tracked only on success, just before the view navigates.
        tracking.trackSimulationCommissionsQuery()
        view.onSimulationCommissionsSelected(simulationCommissionsResult as SimulationCommissionsModel)
    }
}

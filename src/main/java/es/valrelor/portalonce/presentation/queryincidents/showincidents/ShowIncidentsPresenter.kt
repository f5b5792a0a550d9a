/*
 * Loads the incidents for the view's year through GetYearData and routes the result to the list or
 * to the empty state.
 */
package es.valrelor.portalonce.presentation.queryincidents.showincidents

import app.tracking.AppTracker as Tracker
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.IncidentsModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.di.queryincidents.ShowIncidentsView
import app.interactors.GetYearData

class ShowIncidentsPresenter(private val getIncidentsInteractor: GetYearData,
                             private val tracking: Tracker): BasePresenter<ShowIncidentsView>() {


    override fun onViewAttached() {
        requestIncidents()
    }

    private fun success(result: DomainModel) {
        // Assumes the interactor returns an IncidentsModel; any other DomainModel throws
        // ClassCastException.
        if ((result as IncidentsModel).incidents.isEmpty()) {
            view.showEmptyState()
        } else {
            view.showIncidents(result)
        }
        // Progress is hidden and the query is tracked for both empty and non-empty results.
        view.hideProgress()
        tracking.trackIncidentsQuery()
    }

    fun requestIncidents() {
        view.showProgress()
        // The year has to be set before execute, because the interactor reads it when it runs.
        getIncidentsInteractor.setYear(view.getIncidentNumber())
        execute(getIncidentsInteractor, ::success)
    }

    override fun isGestionaEnabled(): Boolean {
        return true
    }
}

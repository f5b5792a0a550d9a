/*
 * Runs the request query for the list screen and decides what the view shows. requestQuery shows
 * progress, hands the query model to the interactor and executes it. success hides progress and
 * then branches. On success, an empty list sends the view to hideProgress6, and otherwise the view
 * shows the list. Either way it records a tracking event. A failed result shows its error and
 * closes the screen.
 */
package es.valrelor.portalonce.presentation.queryrequests.showrequests

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.QueryRequestModel
import es.valrelor.portalonce.domain.model.QueryRequestsModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.QueryRequestInteractor
import app.tracking.AppTracker as Tracker2

class ShowRequestsPresenter (
    private val getQueryRequestsInteractor: QueryRequestInteractor, private val tracking: Tracker2
) : BasePresenter<ShowRequestsView>() {

    private var loadingEnabled: Boolean = true

    /**
     * Nothing is loaded on attach, because the activity starts each load itself from onResume.
     */
    override fun onViewAttached() {

    }

    fun requestQuery(querySelected: QueryRequestModel) {
        view.showProgress()
        getQueryRequestsInteractor.setRequest(querySelected)
        execute(getQueryRequestsInteractor, ::success, showErrors = true)
    }

    private fun success(model: DomainModel) {
        view.hideProgress()
        val queryRequest = model as QueryRequestsModel
        // Tracking is recorded only for successful results, whether or not the list is empty.
        if (queryRequest.error.isSuccess()) {
            if (queryRequest.list.isEmpty())
                view.hideProgress6()
            else
                view.showRequests(queryRequest)
            tracking.trackQueryRequests()
        } else {
            // A null error message is replaced with an empty string.
            view.showErrorAndFinish(queryRequest.error.msgError ?: "", false)
        }
    }

    override fun isGestionaEnabled() = loadingEnabled
}

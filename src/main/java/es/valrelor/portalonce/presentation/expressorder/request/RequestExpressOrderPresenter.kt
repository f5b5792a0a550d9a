/*
 * Loads the express order history when its view attaches, tracking the screen first. getHistory
 * shows progress and runs the interactor through execute, and successGetHistory hides it again.
 * The load counts as a success only when the result carries an error object whose isIdErrorZero is
 * true. A null error object counts as a failure.
 */
package es.valrelor.portalonce.presentation.expressorder.request

import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ExpressOrderHistoryModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.FetchPending

class RequestExpressOrderPresenter(private val getHistoryExpressOrderInteractor: FetchPending,
                                   private val tracking: Tracker2): BasePresenter<RequestExpressOrderView>() {

    private fun successGetHistory(result: DomainModel) {
        view.hideProgress()
        // Assumes the interactor always returns an ExpressOrderHistoryModel; any other result
        // makes this cast throw.
        val orderHistoryModel = result as ExpressOrderHistoryModel
        val success = orderHistoryModel.error?.isIdErrorZero() ?: false
        if (success) {
            // The copy into an ArrayList<Any> lets the view insert its header model.
            val listProducts = ArrayList<Any>()
            listProducts.addAll(orderHistoryModel.listHistory)
            view.updateList(listProducts)
        } else{
            // With no message, showMessage gets an empty string.
            val message = orderHistoryModel.error?.msgError ?: ""
            view.showMessage(message)
        }
    }

    private fun getHistory() {
        view.showProgress()
        execute(getHistoryExpressOrderInteractor, ::successGetHistory)
    }

    /**
     * Every attach both tracks the screen and starts a new fetch.
     */
    override fun onViewAttached() {
        tracking.trackVirtualOfficeRequestOrderScreen()
        getHistory()
    }

    /**
     * Nothing in this class changes this flag, so isGestionaEnabled always returns true.
     */
    private var initialLoad = true
    override fun isGestionaEnabled(): Boolean {
        return initialLoad
    }
}

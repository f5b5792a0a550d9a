/*
 * Validates the chosen date and, when it is present, runs GetOrdersFromDate with it, then maps the
 * result onto view callbacks. Control flows validateAndRequest, then isDateValid, then
 * launchService, then execute, and finally onSuccess once the interactor returns.
 */
package es.valrelor.portalonce.presentation.specialpermitrequest

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.ModelResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetOrdersFromDate
import javax.inject.Inject
import app.injection.specialpermit.SpecialPermitRequestView
import app.tracking.AppTracker as Tracker2

class SpecialPermitRequestPresenter @Inject constructor(
    private val requestSpecialPermitInteractor: GetOrdersFromDate,
    private val tracking: Tracker2
): BasePresenter<SpecialPermitRequestView>() {

    override fun onViewAttached() { }

    private fun onSuccess(data: DomainModel){
        // Any result type other than ModelResult throws a ClassCastException here.
        val result = data as ModelResult
        // Progress is hidden before branching, so it is cleared on both outcomes.
        view.hideProgress()
        if(result.isSuccess){
            // On this view, showLoading means opening the success screen and closing the form.
            view.showLoading()
        }else{
            view.showRetry()
        }
    }

    /**
     * The view's showProgress is called before the interactor runs, and the interactor's date must
     * be set before execute so the request uses it.
     */
    fun launchService(dateFrom: String) {
        view.showProgress()
        requestSpecialPermitInteractor.setDateFrom(dateFrom)
        execute(requestSpecialPermitInteractor, ::onSuccess)
    }

    fun validateAndRequest(stringDateFrom: String) {
        if (isDateValid(stringDateFrom)) {
            launchService(stringDateFrom)
        }
    }

    fun isDateValid(stringDateFrom: String) : Boolean {
        // Only the empty string is rejected; a value such as " " passes, because no format check
        // is made.
        return if (stringDateFrom.isEmpty()) {
            view.hideLoading()
            false
        }else{
            true
        }
    }

    override fun isGestionaEnabled(): Boolean {
        return true
    }

}

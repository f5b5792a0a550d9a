/*
 * Drives the management sections screen by running the logout, warnings and email-verification
 * interactors through execute and turning their results into SectionsView calls. The last
 * WarningsOnceModel fetched is cached in warningsModel. It is pushed back to the view on
 * refreshWarningsView and after every email-verification outcome. warningsPending is set from
 * outside through setWarningsPending and makes the next fetch that returns a non-empty warnings
 * list also show the alert or hide loading; that fetch then clears the flag.
 */
package es.valrelor.portalonce.presentation.managment.sections

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.WarningsOnceModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.CatalogInteractor as GetWarningsOnceInteractor
import app.interactors.FetchStatus as LogoutManagementInteractor
import app.interactors.LoadCurrent as RequestEmailVerificationInteractor

class SectionsPresenter (
    private val requestEmailVerificationInteractor: RequestEmailVerificationInteractor,
    private val logoutManagementInteractor: LogoutManagementInteractor,
    private val getWarningsOnceInteractor: GetWarningsOnceInteractor
) : BasePresenter<SectionsView>() {
    /**
     * This is null until the first successful fetch, and pushWarnings does nothing while it is
     * null.
     */
    private var warningsModel: WarningsOnceModel? = null
    private var warningsPending = false

    override fun onViewAttached() {
        // NO OP
    }

    fun refreshWarningsView() {
        pushWarnings()
    }

    private fun pushWarnings() {
        warningsModel?.let { view.setWarning(it) }
    }

    fun logout() {
        execute(interactor = logoutManagementInteractor, onSuccess = ::successLogout)
    }

    private fun successLogout(result: DomainModel) {
        // After logout succeeds, the view only shows loading; result is not read.
        view.showLoading()
    }

    fun fetchWarnings() {
        view.showProgress()
        // The progress shown here is hidden only in onSuccessGetWarnings.
        execute(interactor = getWarningsOnceInteractor, onSuccess = ::onSuccessGetWarnings)
    }

    private fun onSuccessGetWarnings(result: DomainModel) {
        view.hideProgress()
        // The cast expects this interactor to yield a WarningsOnceModel; any other type throws
        // ClassCastException.
        val model = result as WarningsOnceModel
        warningsModel = model
        // With 3 warnings this calls navigateTo(3), and with 0 it calls showEmptyState. If
        // warnings is null, none of these view calls run and warningsPending stays set.
        model.warnings?.let { warnings ->
            if (warnings.size > 0) {
                view.navigateTo(warnings.size)
            } else {
                view.showEmptyState()
            }
            if (warningsPending && warnings.isNotEmpty()) {
                // With the pending flag set, a monthly warning shows the alert; otherwise loading
                // is hidden.
                if (model.getHasMonthlyWarning()) {
                    view.showAlertWarnings()
                } else {
                    view.hideLoading()
                }
                // The pending request is handled only once
                warningsPending = false
            }
        }
    }

    fun onRequestEmail() {
        requestEmailVerification()
    }

    fun requestEmailVerification() {
        view.showProgress()
        // Generic errors and no connection share onRequestEmailError, and each outcome ends in
        // pushWarnings, which re-sends the cached warnings to the view.
        execute(
            interactor = requestEmailVerificationInteractor,
            onSuccess = ::onRequestEmailSuccess,
            genericError = ::onRequestEmailError,
            onApiError = ::onApiError,
            noConnection = ::onRequestEmailError
        )
    }

    override fun onApiError(errorDescription: String, message: Any?) {
        pushWarnings()
    }

    private fun onRequestEmailSuccess(result: DomainModel) {
        pushWarnings()
    }

    private fun onRequestEmailError() {
        pushWarnings()
    }

    /**
     * Call this before fetchWarnings so that the fetch result runs the alert check.
     */
    fun setWarningsPending(pending: Boolean) {
        this.warningsPending = pending
    }
}

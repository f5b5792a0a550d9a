/*
 * Presenter for the authorization screen. On attach it records a tracking event and loads the
 * screen text. Each request shows progress, runs an interactor through execute, and has its
 * success callback hide progress, cast the DomainModel to the expected type and choose a view
 * action. sendAuthorization stores the request on the interactor before running it.
 */
package es.valrelor.portalonce.presentation.garlerex

import app.interactors.LoadHistory
import app.interactors.QueryGarleRex
import app.domain.request.AccessRequest
import app.tracking.AppTracker as Tracker2
import garlerex.GarleRexView
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.TextExcessHoursModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject

class GarleRexPresenter @Inject constructor(
        private val authorizationExcessHoursInteractor: QueryGarleRex,
        private val getTextAuthorizationExcessHoursInteractor: LoadHistory,
        private val tracking: Tracker2) : BasePresenter<GarleRexView>() {

    private var firstLoad = true

    override fun isGestionaEnabled(): Boolean {
        return firstLoad
    }

    override fun onViewAttached() {
        tracking.trackAuthorizationExcessHours()
        getText()
    }

    private fun getText() {
        view.showProgress()
        execute(getTextAuthorizationExcessHoursInteractor, this::onSuccessGetText)
    }

    private fun onSuccessGetText(model: DomainModel) {
        view.hideProgress()
        // Throws ClassCastException if the interactor delivers another DomainModel subtype.
        val textModel = model as TextExcessHoursModel
        val text = textModel.text
        if (text != null) {
            view.showText(text)
        } else {
            // A null text ends the screen with the default error instead of showing an empty
            // message.
            view.showDefaultErrorAndFinish(false)
        }
    }

    private fun sendAuthorizationSuccess(model: DomainModel) {
        view.hideProgress()
        val errorModel = model as ErrorModel
        // An error id of zero counts as success. Otherwise msgError is shown, or an empty string
        // if it is null.
        if(errorModel.isIdErrorZero()) {
            view.closeOnSuccess()
        } else {
            view.showMessage(errorModel.msgError ?: "")
        }
    }

    fun sendAuthorization(garleRex: AccessRequest){
        view.showProgress()
        // This must precede execute, because the interactor reads the request it holds when it
        // runs.
        authorizationExcessHoursInteractor.setGarleRex(garleRex)
        execute(authorizationExcessHoursInteractor, this::sendAuthorizationSuccess)
    }
}

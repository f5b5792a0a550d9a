/*
 * Loads the configuration and hands its news text to the view together with a fixed version
 * string. onViewAttached shows progress, then runs the interactor with one success callback and
 * several error callbacks. Every error path shows the version with empty news. Every outcome hides
 * progress before showing the message.
 */
package es.valrelor.portalonce.presentation.whatsnew

import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.whatsnew.inject.WhatsNewView

class WhatsNewPresenter : BasePresenter<WhatsNewView>() {

    private val appVersion = "2.19.0"

    private fun onGenericError() {
        showWhatsNew("")
    }

    private fun onSuccess(model: DomainModel) {
        // The cast assumes the interactor yields a ConfigurationModel; any other DomainModel
        // throws ClassCastException.
        val res = model as ConfigurationModel
        showWhatsNew(res.news)
    }

    private fun showWhatsNew(whatsNew: String) {
        view.hideProgress()
        view.showMessage(appVersion, whatsNew)
    }

    override fun onViewAttached() {
        view.showProgress()
        // The success callback comes first, then the error callbacks; onApiError and all three
        // generic error slots show empty news.
        execute(
            getConfigurationInteractor,
            ::onSuccess,
            ::onGenericError,
            ::onApiError,
            ::onGenericError,
            ::onGenericError)
    }

    override fun onApiError(errorDescription: String, reservedDataObject: Any?) {
        showWhatsNew("")
    }
}

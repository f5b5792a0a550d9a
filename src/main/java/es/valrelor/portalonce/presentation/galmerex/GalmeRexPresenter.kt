/*
 * Loads professional-classification data for the GalmeRex screen. Attaching a view shows progress
 * and runs the injected interactor, and a successful result is cast and handed back to the view
 * before progress is hidden.
 */
package es.valrelor.portalonce.presentation.galmerex

import app.galmerex.GalmeRexView
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ProfessionalDataModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetPendingItems
import javax.inject.Inject
import app.tracking.AppTracker as Tracker

class GalmeRexPresenter @Inject constructor(
    private val galmeRexInteractor: GetPendingItems,
    private val tracking: Tracker
) : BasePresenter<GalmeRexView>() {

    /**
     * Nothing in this class changes this flag, so isGestionaEnabled here always returns true.
     */
    private var loadingRequired = true

    override fun onViewAttached() {
        requestClassification()
    }

    override fun isGestionaEnabled() = loadingRequired

    private fun requestClassification() {
        view.showProgress()
        execute(galmeRexInteractor, ::success)
    }

    private fun success(result: DomainModel) {
        // The result must be a ProfessionalDataModel; any other DomainModel makes this cast throw
        // before progress is hidden.
        view.showProfessionalData(result as ProfessionalDataModel)
        view.hideProgress()
    }
}

/*
 * Fetches the CV through the interactor when the view asks, records the download in tracking and
 * hands the view a file name and the PDF bytes.
 */
package es.valrelor.portalonce.presentation.curriculum

import app.interactors.CvInteractor
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.CVResult
import es.valrelor.portalonce.presentation.common.BasePresenter

class DownloadCurriculumPresenter(
    private val cvInteractor: CvInteractor,
    private val tracking: Tracker2
) : BasePresenter<DownloadCurriculumView>() {

    override fun onViewAttached() = Unit

    fun downloadCurriculum() {
        view.showProgress()
        execute(cvInteractor, ::onSuccessCurriculum)
    }

    /**
     * The PDF is named after the user's NIF, so each user's CV keeps its own file.
     */
    private fun onSuccessCurriculum(model: DomainModel) {
        view.hideProgress()
        // Any model other than a CVResult makes this cast throw.
        val curriculum = model as CVResult
        tracking.trackCurriculumDownload()
        // For nif "123A" the name is "CV_123A.pdf".
        view.showDownloadedFile("CV_${curriculum.nif}.pdf", curriculum.data)
    }

    override fun isGestionaEnabled() = true
}

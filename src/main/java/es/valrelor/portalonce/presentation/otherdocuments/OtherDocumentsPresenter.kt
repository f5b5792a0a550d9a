/*
 * Loads the other-documents data when the view attaches, and turns a document tap into a file-save
 * request. onViewAttached shows progress and runs the interactor. The success callback fills the
 * list, shows the model's text as an error when present, and only then hides progress.
 */
package es.valrelor.portalonce.presentation.otherdocuments

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.OtherDocumentsModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoadDefaultData as GetOtherDocumentsInteractor
import app.model.document.DocumentResult
import app.tracking.AppTracker as Tracker

class OtherDocumentsPresenter(
    private val tracking: Tracker,
    private val getOtherDocumentsInteractor: GetOtherDocumentsInteractor,
) : BasePresenter<OtherDocumentsView>() {

    private var firstLoad = true

    override fun onViewAttached() {
        tracking.trackOtherDocumentsScreen()
        view.showProgress()
        execute(getOtherDocumentsInteractor, ::onSuccessOtherDocuments)
    }

    private fun onSuccessOtherDocuments(model: DomainModel) {
        val document = model as OtherDocumentsModel
        with(view) {
            showDocuments(document)
            document.text?.let(::showError)
            hideProgress()
        }
    }

    fun onDocumentClick(document: DocumentResult) {
        tracking.trackVoiceoverDownload()
        val data = document.docPdf
        val fileName = document.title
        // A document that lacks either its title or its PDF data is ignored, and the view gets no
        // message.
        if (fileName != null && data != null)
            view.showDocumentUrl(fileName, data)
    }

    override fun isGestionaEnabled(): Boolean {
        return firstLoad
    }
}

/*
 * Loads the history when the view attaches and fetches one entry's certificate on request.
 * selectHistory stores the entry, and getCertificateFile reads its document id and file name, so
 * the entry must be set first. Each request shows progress, and its success callback hides it. The
 * view is then told to fill the list, show the empty state, save the file, show a message or offer
 * a retry.
 */
package es.valrelor.portalonce.presentation.formativehistory

import app.interactors.FetchCurrentYear
import app.interactors.QueryByIdDocFile
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.FormativeCertificateModel
import es.valrelor.portalonce.domain.model.FormativeHistoryModel
import es.valrelor.portalonce.domain.model.result.FormativeHistoryResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject

class FormativeHistoryPresenter @Inject constructor(
    private val formativeHistoryInteractor: FetchCurrentYear,
    private val tracking: Tracker2,
    private val getFormativeCertificateInteractor: QueryByIdDocFile
) : BasePresenter<FormativeHistoryView>() {
    private lateinit var formativeHistoryResult: FormativeHistoryResult
    private var firstLoad = true
    override fun onViewAttached() {
        requestData()
    }

    fun selectHistory(formativeHistoryResult: FormativeHistoryResult) {
        this.formativeHistoryResult = formativeHistoryResult
        getCertificateFile()
    }

    /**
     * A null file saves nothing and shows no message.
     */
    private fun saveCertificate(file: String?) {
        file?.let {
            val filename = formativeHistoryResult.nameFile
            view.showError(filename, it)
        }
    }

    private fun requestData() {
        view.showProgress()
        execute(formativeHistoryInteractor, ::success)
    }

    private fun success(data: DomainModel) {
        view.hideProgress()
        // This is a hard cast, so any other DomainModel type throws here.
        val model = data as FormativeHistoryModel
        if (model.formativeHistory.isEmpty()) {
            view.showEmptyState2()
        } else {
            view.fillFormativeHistoryData(model)
        }
    }

    override fun isGestionaEnabled() = firstLoad

    /**
     * Requires selectHistory to have run first; otherwise reading the lateinit entry throws.
     */
    fun getCertificateFile() {
        view.showProgress()
        getFormativeCertificateInteractor.setIdDocFileName(formativeHistoryResult.idDoc,
            formativeHistoryResult.nameFile)
        execute(getFormativeCertificateInteractor, ::successGetCertificate)
    }

    private fun successGetCertificate(data: DomainModel) {
        view.hideProgress()
        val certificate = data as? FormativeCertificateModel
        if (certificate != null) {
            // Comparing with true sends a null error or a nonzero id to the message branch. When
            // the error is null, the message is empty text.
            if (certificate.error?.isIdErrorZero() == true) {
                saveCertificate(certificate.file)
            } else {
                view.showMessage(certificate.error?.msgError ?: "")
            }
        } else {
            view.showRetry()
        }
    }
}

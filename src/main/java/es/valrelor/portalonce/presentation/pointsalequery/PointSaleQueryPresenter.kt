/*
 * Loads the point-of-sale file once the view attaches, keeps the result and tells the view which
 * panel to show. downloadFile later hands the kept PDF text back to the view for saving.
 */
package es.valrelor.portalonce.presentation.pointsalequery

import app.interactors.GetPaymentMethods as GetPointSaleQueryInteractor
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PointSaleQueryModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject

class PointSaleQueryPresenter @Inject constructor(private val getPointSaleQueryInteractor: GetPointSaleQueryInteractor) :
    BasePresenter<PointSaleQueryView>() {

    /**
     * Null until the load succeeds, and downloadFile does nothing while it or its filePDF is null.
     */
    private var model: PointSaleQueryModel? = null

    private fun loadFile() {
        view.showProgress()
        execute(interactor = getPointSaleQueryInteractor, onSuccess = ::onSuccessGetFile, showErrors = true)
    }

    private fun onSuccessGetFile(model: DomainModel) {
        view.hideProgress()
        val data = model as PointSaleQueryModel
        this.model = data
        // A successful model with a PDF shows the download panel, and one without it shows the
        // warning or empty text. A failed model shows its error and closes the screen.
        if (data.error.isSuccess()) {
            if (data.filePDF != null) {
                view.showEmpty()
            } else {
                view.showPointSale(data.warningTextEmpty ?: "")
            }
        } else {
            view.showErrorAndFinish(data.error.msgError ?: "", false)
        }
    }

    fun downloadFile() {
        model?.filePDF?.let { filePDF ->
            view.showError(filePDF)
        }
    }

    override fun onViewAttached() {
        loadFile()
    }

}

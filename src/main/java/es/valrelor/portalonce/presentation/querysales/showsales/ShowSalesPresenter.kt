/*
 * Fetches the sales PDF for the activity and routes row taps to the detail screen. requestSalesPDF
 * shows progress and runs the interactor. On success, the result is kept in pdfModel and savePdf
 * sends it to the view under a fixed filename.
 */
package es.valrelor.portalonce.presentation.querysales.showsales

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.PDFResult
import es.valrelor.portalonce.domain.model.result.SaleResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.MonthPlaceYearInteractor
import app.tracking.AppTracker as Tracker2
import javax.inject.Inject

class ShowSalesPresenter
@Inject
constructor(
        private val salesPDFInteractor: MonthPlaceYearInteractor,
        private val tracking: Tracker2
) : BasePresenter<ShowSalesView>() {

    // Set only by onSuccessSalesPDF; calling savePdf before a download succeeds throws because the
    // field is still uninitialized.
    lateinit var pdfModel: PDFResult
    private var firstLoad = true

    override fun onViewAttached() {
        view.fillSalesData()
    }

    override fun isGestionaEnabled(): Boolean {
        return firstLoad
    }

    private fun onSuccessSalesPDF(domainModel: DomainModel) {
        view.hideProgress()
        pdfModel = domainModel as PDFResult
        savePdf()
    }

    fun savePdf() {
        view.showDocument(
                filename = "DetalleVentas.pdf",
                data = pdfModel.data)
    }

    fun onSaleClicked(sale: SaleResult) {
        view.showSale(sale)
    }

    fun requestSalesPDF(year: String, month: String, place: String){
        view.showProgress()
        // The parameters must be set on the interactor before execute runs it.
        salesPDFInteractor.setYearMonthPlace(year, month, place)
        execute(salesPDFInteractor,
                onSuccess = ::onSuccessSalesPDF
        )
    }
}

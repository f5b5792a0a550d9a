/*
 * Drives a three-step drill-down for the view: first the product list, then the dates for one
 * product, then the report for one product and date. Each query method hides progress, loads any
 * chosen values into its interactor and passes it to execute with a private callback. That
 * callback casts the result to the model it expects and pushes its data or error message to the
 * view. The interactors are long-lived fields, so the values last set on one are the ones its next
 * run uses.
 */
package es.valrelor.portalonce.presentation.liquidationreport.products

import es.valrelor.portalonce.domain.model.DataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.LiquidationReportModel
import es.valrelor.portalonce.domain.model.ReportModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetPaymentByDate
import app.interactors.GetProductData
import app.interactors.GetSummary
import selvotia.SelvoTiaView
import app.tracking.AppTracker as Tracker

class SelvoTiaPresenter(
        private val getProductsInteractor: GetSummary,
        private val getProductDatesInteractor: GetProductData,
        private val reportByProductInteractor: GetPaymentByDate,
        private val tracking: Tracker
) : BasePresenter<SelvoTiaView>() {

    /**
     * Starts true, and no code in this class assigns it, so isGestionaEnabled returns true here.
     */
    private var enabled: Boolean = true

    override fun isGestionaEnabled(): Boolean {
        return enabled
    }

    fun queryProducts() {
        view.hideProgress()
        execute(getProductsInteractor, this::successQueryProducts)
    }

    /**
     * The cast to DataModel throws ClassCastException if the interactor delivers any other
     * DomainModel.
     */
    private fun successQueryProducts(domainModel: DomainModel) {
        (view as SelvoTiaView).apply {
            hideProgress()
            domainModel as DataModel
            // Only error id 1 shows a message; any other error, or none, falls through and shows
            // data. A missing message text shows as "".
            if (domainModel.error!=null && domainModel.error!!.idError == 1) {
                showMessage(domainModel.error!!.msgError ?: "")
            } else {
                showDataItems(domainModel.data)
            }
        }
    }

    fun queryProductDates(product: String) {
        view.hideProgress()
        // setProduct must run before execute, because the interactor is shared and a later call
        // replaces the product.
        getProductDatesInteractor.setProduct(product)
        execute(getProductDatesInteractor, this::successQueryProductDates)
    }

    private fun successQueryProductDates(domainModel: DomainModel) {
        (view as SelvoTiaView).apply {
            hideProgress()
            // No error check here, so the data goes to showSummaryItems as it comes.
            showSummaryItems((domainModel as DataModel).data)
        }
    }

    fun queryReport(product: String, date: String) {
        view.hideProgress()
        // Product and date are stored before execute for the same reason as in queryProductDates.
        reportByProductInteractor.setProductDate(product, date)
        execute(reportByProductInteractor, this::successRequestLiquidationReport)
    }

    private fun successRequestLiquidationReport(domainModel: DomainModel) {
        (view as SelvoTiaView).apply {
            hideProgress()
            domainModel as LiquidationReportModel
            // Error id 1 shows the message and skips both the tracking and the report list.
            if (domainModel.error!=null && domainModel.error!!.idError == 1) {
                showMessage(domainModel.error!!.msgError ?: "")
            } else {
                // Tracking fires only on the branch that shows reports.
                tracking.trackLiquidationReportProduct()
                // A null data or report makes this cast throw.
                showReports(domainModel.data?.report as ArrayList<ReportModel?>)
            }
        }
    }


    /**
     * Every attach reloads the product list, so the view must be ready for hideProgress here.
     */
    override fun onViewAttached() {
        queryProducts()
    }
}

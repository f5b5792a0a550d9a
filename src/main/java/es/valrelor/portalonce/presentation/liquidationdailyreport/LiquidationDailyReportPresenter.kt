/*
 * Loads the daily liquidation report and its PDF for a date and decides what the view shows.
 * Submitting a date stores its formatted form in formattedDate, and the later PDF download reuses
 * that value. Both requests go through execute with a success callback. The callback casts the
 * result and picks the view methods to call.
 */
package es.valrelor.portalonce.presentation.liquidationdailyreport

import es.valrelor.portalonce.domain.model.LiquidationDailyModel
import es.valrelor.portalonce.domain.model.LiquidationDailyPDFModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.format.DateFormats.formatYearMonthDay
import app.interactors.DateQueryInteractor
import app.interactors.GetByDate
import app.tracking.AppTracker as Tracker
import java.util.Calendar

class LiquidationDailyReportPresenter(
    private val tracking: Tracker,
    private val getLiquidationReportInteractor: GetByDate,
    private val getLiquidationReportPDFInteractor: DateQueryInteractor
) : BasePresenter<LiquidationDailyReportView>() {

    /**
     * This is never changed here, so isGestionaEnabled always returns true.
     */
    private var enabled: Boolean = true
    private var formattedDate: String = ""

    override fun onViewAttached() {

    }

    override fun isGestionaEnabled(): Boolean = enabled

    fun onDateChanged(date: Calendar) {
        // The formatted date is saved so that the PDF request and its file name match the report
        // last requested.
        formattedDate = formatYearMonthDay(date.time)
        view.resetDateChanged()
        getLiquidationReport(formatYearMonthDay(date.time))
    }

    private fun getLiquidationReport(date: String) {
        view.showProgress()
        getLiquidationReportInteractor.setDate(date)
        execute(getLiquidationReportInteractor, ::onSuccess)
    }

    /**
     * The cast throws if the interactor delivers anything other than a LiquidationDailyModel.
     */
    private fun onSuccess(data: Any) {
        view.hideProgress()
        view.showLoading()
        (data as LiquidationDailyModel).run {
            // An empty report hides the list and the PDF link; otherwise the list is filled and
            // the PDF link is shown.
            if(isAllEmpty()){
                view.hideLoading()
                view.showNoConnection()
                view.showDatePicker()
            } else {
                view.clearFilters()
                view.refreshReport()
                view.showDailyReport(this)
                view.showEmptyReport()
            }
        }
    }

    private fun downloadReportPDF(date: String) {
        view.showProgress()
        getLiquidationReportPDFInteractor.setDate(date)
        execute(getLiquidationReportPDFInteractor, ::onSuccessDownload)
    }

    private fun onSuccessDownload(data: Any) {
        view.hideProgress()
        val resultData = data as? LiquidationDailyPDFModel
        if (resultData != null) {
            // Only a present error whose id check passes counts as success; a null error goes to
            // the message branch as well.
            if (resultData.error?.isIdErrorZero() == true) {
                saveReport(resultData.file)
            } else {
                view.showMessage(resultData.error?.msgError ?: "")
            }
        } else {
            // A result that is not a LiquidationDailyPDFModel shows the retry prompt.
            view.showRetry()
        }
    }

    /**
     * The date argument is not used; the request uses formattedDate, set by the last
     * onDateChanged.
     */
    fun onDownloadPdf(date: Calendar) {
        downloadReportPDF(formattedDate)
    }

    private fun saveReport(base64File: String?) {
        // A null file does nothing, and the file name contains the saved formattedDate.
        base64File?.run {
            val fileName = "Informe_liquidacion_$formattedDate.pdf"
            view.showReportError(fileName, this)
        }
    }

}

/*
 * Drives the date-based liquidation report. When a view attaches, it loads the years through
 * OfficeIdInteractor, and a search loads the report through GetReportByYearMonth. Each request
 * shows progress before it starts, and each success callback hides progress before it updates the
 * view.
 */
package es.valrelor.portalonce.presentation.liquidationreport.dates

import es.valrelor.portalonce.domain.model.DataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.LiquidationReportModel
import es.valrelor.portalonce.domain.model.ReportModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetReportByYearMonth
import app.interactors.OfficeIdInteractor
import liquidationdates.LiquidationReportDatesView
import app.tracking.AppTracker as Tracker2

class LiquidationReportDatesPresenter(private val yearsInteractor: OfficeIdInteractor,
                                      private val requestInteractor: GetReportByYearMonth,
                                      private val tracking: Tracker2):
    BasePresenter<LiquidationReportDatesView>() {
    override fun isGestionaEnabled(): Boolean = true

    override fun onViewAttached() {
        queryYears()
    }

    /**
     * setYearMonth has to come before execute, because the interactor runs with the year and month
     * last stored on it.
     */
    fun queryReport(year: String, month: String) {
        view.showProgress()
        requestInteractor.setYearMonth(year, month)
        execute(requestInteractor, this::successRequestLiquidationReport)
    }

    fun queryYears() {
        view.showProgress()
        execute(yearsInteractor, this::successQueryYears)
    }

    /**
     * Expects a DataModel and passes its data list straight to showYears.
     */
    private fun successQueryYears(model: DomainModel) {
        view.hideProgress()
        model as DataModel
        val list = model.data
        view.showYears(list)
    }

    /**
     * Tracking fires only when the response goes on to showReports, not on the error-1 message
     * path. An error with any other id still continues to show the report.
     */
    private fun successRequestLiquidationReport(model: DomainModel) {
        view.hideProgress()
        model as LiquidationReportModel
        // Error id 1 carries a message to show instead of the report
        if (model.error?.idError != null && model.error?.idError == 1) {
            view.showMessage(model.error?.msgError ?: "")
            return
        }
        tracking.trackLiquidationReportDate()
        val list = model.data?.report
        view.showReports(list as ArrayList<ReportModel>)
    }
}

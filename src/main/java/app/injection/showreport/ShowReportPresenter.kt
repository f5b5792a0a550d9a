/*
 * Passes a loaded list of reports to the view, then sends the view the sum of their liquidation
 * amounts as formatted text.
 */
package app.injection.showreport

import app.util.formatAmount
import app.util.formatGermanNumber
import app.util.normalizeDecimal
import es.valrelor.portalonce.domain.model.ReportModel
import es.valrelor.portalonce.presentation.common.BasePresenter

/**
 * The reports arrive already loaded (from the launching intent), so nothing is fetched here.
 */
class ShowReportPresenter : BasePresenter<ShowReportView>() {

    override fun onViewAttached() {
    }

    fun setReports(reports: ArrayList<ReportModel>) {
        view.showReports(reports)
        // The total of the amounts shown ("1.234,50"), in their own form; showError fills the total.
        view.showError(reports.sumOf {
            // An amount that still won't parse after this clean-up adds 0.0 instead of failing the
            // whole sum.
            normalizeDecimal(it.liquidationAmount.orEmpty()).replace(".", "").formatAmount().toDoubleOrNull() ?: 0.0
        }.formatGermanNumber())
    }
}

package app.injection.showreport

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
    }
}

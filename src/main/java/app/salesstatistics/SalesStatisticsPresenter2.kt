/*
 * A presenter whose only work is choosing between the statistics screen and the no-statistics
 * screen, from statistics the caller hands to it.
 */
package app.salesstatistics

import app.tracking.AppTracker
import es.valrelor.portalonce.domain.model.SalesStatisticsModel
import es.valrelor.portalonce.presentation.common.BasePresenter

/**
 * Presenter of the statistics detail screen. The statistics were fetched by the query screen and
 * come in the intent, so nothing is requested here: the view is told to show them.
 */
class SalesStatisticsPresenter2(private val tracker: AppTracker) : BasePresenter<SalesStatisticsView>() {

    /**
     * Attaching the view starts no request and shows nothing; loadStatistics must be called before
     * either screen appears.
     */
    override fun onViewAttached() = Unit

    override fun isGestionaEnabled(): Boolean = true

    /** No statistics rows for the chosen period: the view shows the no-statistics screen instead. */
    @Suppress("UNUSED_PARAMETER")
    fun loadStatistics(statistics: SalesStatisticsModel, month: String) {
        if (statistics.estadisticas.isNullOrEmpty()) view.showNoStatistics() else view.showStatistics()
    }
}

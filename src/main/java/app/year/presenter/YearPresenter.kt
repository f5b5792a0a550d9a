/*
 * Forwards a chosen year to the view and reports a blank year as an empty selection. Gestion
 * enablement returns a fixed true flag.
 */
package app.year.presenter

import es.valrelor.portalonce.presentation.common.BasePresenter
import app.tracking.AppTracker as Tracker

class YearPresenter(
    private val tracking: Tracker
) : BasePresenter<IncidentsView>() {
    private var enabled = true
    fun onYearSelected(year: String) {

        // isBlank counts both "" and whitespace-only input such as "  " as empty.
        if (year.isBlank()) {
            view.showEmptyYear()
        } else {
            view.selectYear(year)
        }
    }

    override fun isGestionaEnabled(): Boolean = this.enabled

    override fun onViewAttached() {

    }

}

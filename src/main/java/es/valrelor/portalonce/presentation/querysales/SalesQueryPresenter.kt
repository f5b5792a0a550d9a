/*
 * Drives the sales query as a chain of requests: years, then months for the first year, then
 * places for the first month. The search is a separate step. Each step stores its choice, sets
 * parameters on the shared selector interactor and runs it. Its handler then either shows the list
 * and starts the next step, or hides progress and offers retry. Progress stays visible through the
 * chained steps until places arrive or a step fails.
 */
package es.valrelor.portalonce.presentation.querysales

import app.domain.request.YearSelectorMapper
import app.domain.selector.CodeItem
import app.interactors.GetCalculation
import app.interactors.YearMonthPlaceInteractor
import views.SalesQueryView
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SalesResult
import es.valrelor.portalonce.domain.model.SelectorModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class SalesQueryPresenter(
    private val querySalesInteractor: YearMonthPlaceInteractor,
    private val querySelectorInteractor: GetCalculation,
    private val tracking: Tracker2
) : BasePresenter<SalesQueryView>() {

    override fun isGestionaEnabled(): Boolean = firstLoad

    private var firstLoad = true
    /**
     * Set by handleYearSelector, queryMonths or querySales; queryPlaces and handleSalesResult read
     * it, so reading it earlier throws.
     */
    lateinit var year: String
    private lateinit var month: String
    private lateinit var place: String

    override fun onViewAttached() {
        view.showProgress()
        // All four parameters empty asks for the year list; later steps reuse this interactor with
        // the year, then year and month, filled in.
        querySelectorInteractor.setParameters("", "", "", "")
        execute(querySelectorInteractor, ::handleYearSelector)
    }

    fun queryMonths(year: String) {
        this.year = year
        view.showProgress()
        querySelectorInteractor.setParameters(year, "", "", "")
        execute(querySelectorInteractor, ::handleMonthSelector)
    }

    fun queryPlaces(month: String) {
        this.month = month
        view.showProgress()
        // Uses the stored year, so a year step must have run first.
        querySelectorInteractor.setParameters(year, month, "", "")
        execute(querySelectorInteractor, ::handlePlaceSelector)
    }

    fun querySales(year: String, month: String, place: String) {
        this.year = year
        this.month = month
        this.place = place
        view.showProgress()
        querySalesInteractor.setSearch(year, month, place)
        execute(querySalesInteractor, ::handleSalesResult)
    }

    private fun handleYearSelector(model: DomainModel) {
        // A model of any other type makes this cast throw.
        model as SelectorModel
        if (!model.years.isNullOrEmpty()) {
            // The first mapped entry becomes the default year, and the chain moves straight on to
            // months without hiding progress.
            val list = YearSelectorMapper.map(model, 2018)
            year = list[0].code
            view.showYearList(list)
            queryMonths(year)
        } else {
            view.hideProgress()
            view.showRetry()
        }
    }

    private fun handleMonthSelector(model: DomainModel) {
        model as SelectorModel
        val months = model.months
        if (!months.isNullOrEmpty()) {
            // The default month comes from the unfiltered list, while the view gets the filtered
            // one.
            month = months[0].code
            view.showMonthList(filterSelectorItems(model))
            queryPlaces(month)
        } else {
            view.hideProgress()
            view.showRetry()
        }
    }

    private fun handlePlaceSelector(model: DomainModel) {
        // Last step of the chain, so progress is hidden on both branches.
        view.hideProgress()
        model as SelectorModel
        val places = model.places
        if (!places.isNullOrEmpty()) {
            place = places[0].code
            view.showPlaceList(places)
        } else {
            view.showRetry()
        }
    }

    private fun handleSalesResult(model: DomainModel) {
        view.hideProgress()
        model as SalesResult
        if (model.sales.isEmpty()) {
            view.injectDependencies()
        } else {
            tracking.trackSalesQuery()
            // Tracked only when sales are present; the stored year, month and place then go to the
            // view with the result.
            view.showSalesResult(model, year, month, place)
        }
    }

    /**
     * Filters Month with code 13
     */
    fun filterSelectorItems(selectorModel: SelectorModel): ArrayList<CodeItem> {
        // Only called after months was checked non-empty. Kotlin's filter builds an ArrayList, so
        // the cast holds; for example, codes 01, 13, 02 give 01, 02.
        return selectorModel.months
            ?.filter { monthItem -> monthItem.code != "13" } as ArrayList<CodeItem>
    }
}

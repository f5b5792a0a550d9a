/*
 * Drives the sales-statistics screen through one filter interactor, given year, month, place and
 * product filters where an empty string leaves a filter unset. Queries run as a chain: years, then
 * months for the first year, places for the first month and products for the first place. Each
 * success handler stores the first item's code and pushes the list to the view before starting the
 * next step. An empty list at any step hides progress and shows retry, ending the chain.
 */
package es.valrelor.portalonce.presentation.salesstatistics

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SalesStatisticsModel
import es.valrelor.portalonce.domain.model.SelectorModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetExpressFilters
import javax.inject.Inject
import app.tracking.AppTracker as Tracker2
import views.SalesStatisticsView

class SalesStatisticsPresenter
@Inject constructor(
    private val getSalesStatisticsInteractor: GetExpressFilters,
    private val tracking: Tracker2
) : BasePresenter<SalesStatisticsView>() {
    // Current filter values; lateinit, so reading one before the chain or queryStatistics sets it
    // throws UninitializedPropertyAccessException.
    lateinit var year: String
    lateinit var month: String
    private lateinit var place: String
    private lateinit var product: String
    // Never reassigned here, so isGestionaEnabled always returns true.
    private var initialLoad: Boolean = true

    override fun onViewAttached() {
        queryYears()
    }

    fun queryYears() {
        // Each query step calls showProgress before executing the interactor, and the success
        // handlers call hideProgress.
        view.showProgress()
        getSalesStatisticsInteractor.setFilters("", "", "", "")
        execute(getSalesStatisticsInteractor, ::successSelectorYears)
    }

    private fun successSelectorYears(model: DomainModel) {
        // Throws ClassCastException for any other model type; the cast also smart-casts model for
        // the property reads below.
        model as SelectorModel

        val years = model.years
        if (!years.isNullOrEmpty()) {
            year = years[0].code
            view.showYears(years)
            queryMonths()
        } else {
            view.hideProgress()
            view.showRetry()
        }
    }

    fun queryMonths() {
        // No showProgress here; the indicator from queryYears stays up through this step.
        getSalesStatisticsInteractor.setFilters(year, "", "", "")
        execute(getSalesStatisticsInteractor, ::successSelectorMonths)
    }

    private fun successSelectorMonths(model: DomainModel) {
        model as SelectorModel

        val months = model.months
        if (!months.isNullOrEmpty()) {
            month = months[0].code
            view.showMonths(months)
            queryPlaces(month)
        } else {
            view.hideProgress()
            view.showRetry()
        }
    }

    // Also called by the activity when the month changes, so it overwrites the stored month before
    // querying.
    fun queryPlaces(month: String) {
        this.month = month
        view.showProgress()
        getSalesStatisticsInteractor.setFilters(year, month, "", "")
        execute(getSalesStatisticsInteractor, ::successSelectorPlaces)
    }

    private fun successSelectorPlaces(model: DomainModel) {
        model as SelectorModel

        val places = model.places
        if (!places.isNullOrEmpty()) {
            place = places[0].code
            view.showPlaces(places)
            queryProducts(place)
        } else {
            view.hideProgress()
            view.showRetry()
        }
    }

    fun queryProducts(place: String) {
        this.place = place
        view.showProgress()
        getSalesStatisticsInteractor.setFilters(year, month, place, "")
        execute(getSalesStatisticsInteractor, ::successSelectorProducts)
    }

    private fun successSelectorProducts(model: DomainModel) {
        model as SelectorModel
        // Progress is hidden before the emptiness check because this is the last step of the
        // chain.
        view.hideProgress()
        val products = model.products
        if (!products.isNullOrEmpty()) {
            view.showProducts(products)

        } else {
            view.showRetry()
        }
    }

    fun queryStatistics(year: String?, month: String?, place: String?, product: String?) {
        // These !! throw NullPointerException when a selector has nothing selected.
        this.year = year!!
        this.month = month!!
        // Month code "13" is queried without a place filter
        if (month != "13") {
            this.place = place!!
        }
        this.product = product!!
        view.showProgress()
        // For example, month "05" sends setFilters(year, "05", place, product), while "13" sends
        // an empty place and leaves the stored place from the earlier chain.
        if (month != "13") {
            getSalesStatisticsInteractor.setFilters(year, month, place!!, product)
        } else {
            getSalesStatisticsInteractor.setFilters(year, month, "", product)
        }
        execute(getSalesStatisticsInteractor, ::successQueryStatistics)
    }

    private fun successQueryStatistics(model: DomainModel) {
        model as SalesStatisticsModel
        view.hideProgress()
        // Tracked only after a successful statistics query, before the view navigates away.
        tracking.trackSalesStatistics()
        view.showStatistics(model)
    }

    override fun isGestionaEnabled(): Boolean {
        return initialLoad
    }
}

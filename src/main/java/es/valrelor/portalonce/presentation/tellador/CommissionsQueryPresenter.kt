/*
 * Drives a cascading year, month and period-or-place selector for a commissions screen, then loads
 * and merges commissions for display. queryYears starts on attach, and each selector callback
 * stores the first code and starts the next query, so year and month are set before later steps
 * read them. Month "13" switches the flow to periods and hides the place field and search button;
 * any other month uses places. tellaDor loads base commissions, and its callback then loads the
 * variable tables with the same split before merging them. Sales take a separate path through
 * querySalesInteractor.
 */
package es.valrelor.portalonce.presentation.tellador

import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.Commissions
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SalesResult
import es.valrelor.portalonce.domain.model.SelectorModel
import es.valrelor.portalonce.domain.model.VariableCommissionsModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetCalculation
import app.interactors.PeriodReportInteractor
import app.interactors.YearMonthPlaceInteractor
import views.CommissionsQueryView

class CommissionsQueryPresenter(
        private val tellaDorInteractor: GetCalculation,
        private val variableCommissionsInteractor: PeriodReportInteractor,
        private val querySalesInteractor: YearMonthPlaceInteractor,
        private val tracking: Tracker2
) : BasePresenter<CommissionsQueryView>() {

    /**
     * Set by successTellaDor and read by successVariableCommissions; reading it before the first
     * successTellaDor throws UninitializedPropertyAccessException.
     */
    private lateinit var commissions: Commissions
    private lateinit var year: String
    private lateinit var month: String
    private lateinit var period: String
    private lateinit var place: String
    /**
     * Never reassigned here, so isGestionaEnabled returns true.
     */
    private var active: Boolean = true

    override fun onViewAttached() {
        queryYears()
    }

    override fun isGestionaEnabled() = active

    private fun successTellaDor(model: DomainModel) {
        // The cast throws ClassCastException if the interactor hands back any other DomainModel.
        commissions = model as Commissions
        if (month != "13")
            variableCommissionsInteractor.setSelection(year, month, place, "")
        else
            variableCommissionsInteractor.setSelection(year, month, "", period)
        execute(variableCommissionsInteractor, this::successVariableCommissions)
    }

    private fun successSales(model: DomainModel) {
        view.hideLoading()
        val result = model as SalesResult
        // An empty sales list shows the no-sales state and skips tracking.
        if (result.sales.isEmpty()) {
            view.showNoSales()
        } else {
            tracking.trackSalesQuery()
            view.showSalesResult(result)
        }
    }

    @Suppress("UnsafeCast")
    private fun successSelectorMonth(model: DomainModel) {
        // A bare cast smart-casts model to SelectorModel for the rest of the function.
        model as SelectorModel
        if (!model.months.isNullOrEmpty()){
            // The first month is preselected: for months ["01", "02"], month becomes "01" and
            // places are queried next.
            month = model.months[0].code
            view.showMonths(model.months)
            queryPeriodsOrPlaces(year, month)
        } else {
            // Loading is hidden only here because the other branch chains into a query that keeps
            // the loading state.
            view.hideLoading()
            view.showNoData()
        }
    }

    @Suppress("UnsafeCast")
    private fun successSelectorPeriod(model: DomainModel) {
        view.hideLoading()
        model as SelectorModel
        if (!model.periods.isNullOrEmpty()) {
            view.showPeriods(model.periods)
        } else {
            view.showNoData()
        }
    }

    @Suppress("UnsafeCast")
    private fun successSelectorPlace(model: DomainModel) {
        view.hideLoading()
        model as SelectorModel
        if (!model.places.isNullOrEmpty()) {
            view.showPlaces(model.places)
        } else {
            view.showNoData()
        }
    }

    @Suppress("UnsafeCast")
    private fun successSelectorYear(model: DomainModel) {
        model as SelectorModel
        if (!model.years.isNullOrEmpty()) {
            // The first year is preselected and months are loaded for it, which continues the
            // cascade.
            year = model.years[0].code
            view.showYears(model.years)
            queryMonths(year)
        } else {
            view.hideLoading()
            view.showNoData()
        }
    }

    /**
     * Copies the five variable tables onto the stored commissions, so successTellaDor must
     * have run first. The view receives the merged object.
     */
    private fun successVariableCommissions(model: DomainModel) {
        view.hideLoading()
        val commissionsModel = model as VariableCommissionsModel
        commissions.comisionesFijasNomina = commissionsModel.comisionesFijasNomina
        commissions.comisionesVacaciones = commissionsModel.comisionesVacaciones
        commissions.tablaNominaMes = commissionsModel.tablaNominaMes
        commissions.tablaComisionesAnuales = commissionsModel.tablaComisionesAnuales
        commissions.tablaNominaRegularizada = commissionsModel.tablaNominaRegularizada
        tracking.trackCommissionsQuery()
        view.showCommissions(commissions)
    }

    fun tellaDor(year: String?, month: String?, place: String?, period: String?) {
        // The !! operators throw NullPointerException on null input, and month "13" also requires
        // period.
        this.year = year!!
        this.month = month!!
        if (month == "13")
            // For month "13", place keeps any earlier value or stays uninitialized, which is safe
            // only because successTellaDor skips it in that case.
            this.period = period!!
        else
            this.place = place!!
        view.showLoading()
        // Month "13" is queried by period with an empty place. Other months are queried by place
        // with an empty period. successTellaDor repeats this split and relies on these
        // fields.
        if (month != "13")
            tellaDorInteractor.setParameters(year, month, this.place, "")
        else
            tellaDorInteractor.setParameters(year, month, "", period!!)
        execute(tellaDorInteractor, this::successTellaDor)
    }

    fun queryMonths(year: String) {
        this.year = year
        view.showLoading()
        // Only the year is set, and the result is read as a month selector.
        tellaDorInteractor.setParameters(year, "", "", "")
        execute(tellaDorInteractor, this::successSelectorMonth)
    }

    fun queryPeriods(year: String, month: String) {
        this.year = year
        this.month = month
        view.showLoading()
        // queryPlaces sends the same parameters, so only the callback decides whether periods or
        // places are shown.
        tellaDorInteractor.setParameters(year, month, "", "")
        execute(tellaDorInteractor, this::successSelectorPeriod)
    }

    fun queryPlaces(year: String, month: String) {
        this.year = year
        this.month = month
        view.showLoading()
        tellaDorInteractor.setParameters(year, month, "", "")
        execute(tellaDorInteractor, this::successSelectorPlace)
    }

    fun querySales(year: String?, month: String?, place: String?) {
        view.showLoading()
        // Unlike the other queries, this does not update the stored year, month or place.
        querySalesInteractor.setSearch(year!!, month!!, place!!)
        execute(querySalesInteractor, this::successSales)
    }

    fun queryYears() {
        view.showLoading()
        // All parameters are empty, and the result is read as the year selector that begins the
        // cascade.
        tellaDorInteractor.setParameters("", "", "", "")
        execute(tellaDorInteractor, this::successSelectorYear)
    }

    // Month "13" is queried by period; any other month is queried by place.
    fun queryPeriodsOrPlaces(year: String, month: String) {
        if (month == "13") {
            // The search button is hidden for month "13", so the place-based sales search is not
            // offered for that month.
            view.setPlaceVisibility(false)
            view.setSearchButtonVisibility(false)
            queryPeriods(year, month)
        } else {
            view.setPlaceVisibility(true)
            view.setSearchButtonVisibility(true)
            queryPlaces(year, month)
        }
    }
}

/*
 * Drives a cascading pay-sheet query screen. On attach it fetches years and picks the first entry
 * that filterYearsFrom keeps. It then fetches that year's months, picks the first, and fetches
 * that month's periods, each step started from the previous step's success callback. The one
 * GetSelectors interactor serves all three levels, told apart only by the year and month given to
 * setYearMonth. A pay-sheet query runs GetPaySheet, then LoadPaySheet, attaches the second result
 * as anexoIC and shows it.
 */
package es.valrelor.portalonce.presentation.querypaysheet

import app.injection.paysheetquery.PaySheetQueryView
import app.interactors.GetPaySheet
import app.interactors.GetSelectors
import app.interactors.LoadPaySheet
import extensions.filterYearsFrom
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PaySheetAnexoICModel
import es.valrelor.portalonce.domain.model.PaySheetModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class PaySheetQueryPresenter : BasePresenter<PaySheetQueryView> {

    private val anexoICPaySheetInteractor: LoadPaySheet
    private val queryPaySheetInteractor: GetPaySheet
    private val queryPaySheetSelectorInteractor: GetSelectors

    constructor(getQueryPaySheetInteractor: GetPaySheet, getQueryPaySheetSelectorInteractor: GetSelectors,
                getAnexoICPaySheetInteractor: LoadPaySheet) {

        this.queryPaySheetInteractor = getQueryPaySheetInteractor
        this.queryPaySheetSelectorInteractor = getQueryPaySheetSelectorInteractor
        this.anexoICPaySheetInteractor = getAnexoICPaySheetInteractor
    }

    /**
     * These hold the current selection. year and month come from the selector cascade or from
     * queryMonths and queryPeriods, and the other three from queryPaySheet; reading one before it
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var year: String
    lateinit var month: String
    lateinit var place: String
    lateinit var paySheetType: String
    lateinit var order: String

    /**
     * Keeps the first query's result between the two chained calls so successGetAnexoICPaySheet
     * can attach the annex to it.
     */
    lateinit var paySheetModel: PaySheetModel

    private var active = true

    override fun onViewAttached() {
        view.showProgress()

        // An empty year and month ask the selector interactor for the top level, the year list.
        queryPaySheetSelectorInteractor.setYearMonth("", "")
        execute(queryPaySheetSelectorInteractor, ::successSelectorYear)
    }

    private fun successSelectorYear(model: DomainModel) {
        val years = model as SelectorListModel
        // Takes the code of the first entry left after filterYearsFrom; an empty filtered list
        // makes the index access throw.
        this.year = years.filterYearsFrom(2015)[0].code
        view.showYears(ArrayList(years.list))
        queryMonths(year)
    }

    private fun successSelectorMonth(model: DomainModel) {
        val months = ArrayList((model as SelectorListModel).list)
        // The first month is chosen by default and its periods are loaded next; an empty month
        // list throws here.
        this.month = months[0].code
        view.showMonths(months)
        queryPeriods(month)
    }

    private fun successSelectorPeriod(model: DomainModel) {
        // Progress is hidden only at the last level of the cascade, although each level called
        // showProgress.
        view.hideProgress()
        val periods = ArrayList((model as SelectorListModel).list)
        view.showPeriods(periods)
    }

    private fun successQueryPaySheet(model: DomainModel) {
        paySheetModel = model as PaySheetModel
        // The annex call uses the presenter's year and month fields, which queryMonths and
        // queryPeriods set, not the year and month passed to queryPaySheet.
        anexoICPaySheetInteractor.setPaySheetFilters(year, month, order, paySheetType, place)
        execute(anexoICPaySheetInteractor, ::successGetAnexoICPaySheet)
    }

    private fun successGetAnexoICPaySheet(model: DomainModel) {
        view.hideProgress()
        val anexoICModel = model as PaySheetAnexoICModel
        paySheetModel.anexoIC = anexoICModel
        view.showPaySheet(paySheetModel)
    }

    fun queryMonths(year: String) {
        this.year = year
        view.showProgress()
        queryPaySheetSelectorInteractor.setYearMonth(this.year, "")
        execute(queryPaySheetSelectorInteractor, ::successSelectorMonth)
    }

    fun queryPeriods(month: String) {
        this.month = month
        view.showProgress()
        queryPaySheetSelectorInteractor.setYearMonth(this.year, this.month)
        execute(queryPaySheetSelectorInteractor, ::successSelectorPeriod)
    }

    fun queryPaySheet(year: String, month: String, period: String) {
        view.showProgress()
        // The period code packs place, type and order joined by |. For A|B|C, place is A,
        // paySheetType is B and order is C. Fewer than three parts makes the index access throw.
        val params = period.split("|")
        place = params[0]
        paySheetType = params[1]
        order = params[2]

        queryPaySheetInteractor.setParameters(year, month, order, paySheetType, place)
        execute(queryPaySheetInteractor, ::successQueryPaySheet)

    }

    override fun isGestionaEnabled() = active


}

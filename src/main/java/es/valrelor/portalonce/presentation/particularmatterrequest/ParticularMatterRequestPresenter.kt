/*
 * Drives the particular-matter request screen: on attach it loads the selectable types with the
 * GetTickets interactor and passes them to showTypes. submitRequest runs validateRequest, then
 * formats both dates and hands them with the type to the GetDateRange interactor. The result is an
 * ErrorModel: a zero error id tracks the request and closes the view, and any other id shows the
 * returned message. Each call to the interactor shows progress, and both result handlers hide it
 * again.
 */
package es.valrelor.portalonce.presentation.particularmatterrequest

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetDateRange
import app.interactors.GetTickets
import java.util.Calendar
import app.domain.selector.CodeItem
import app.tracking.AppTracker as Tracker2
import utils.DateUtils
import views.ParticularMatterRequestView

class ParticularMatterRequestPresenter constructor(
    private val requestParticularMatterInteractor: GetDateRange,
    private val getTypeParticularMatterInteractor: GetTickets,
    private val tracking: Tracker2
) : BasePresenter<ParticularMatterRequestView>() {

    override fun isGestionaEnabled(): Boolean = true

    override fun onViewAttached() {
        getTypesParticularMatter()
    }

    private fun getTypesParticularMatter() {
        view.showProgress()
        execute(getTypeParticularMatterInteractor, ::onSuccessGetTypes)
    }

    fun launchService(dateFrom: String, dateTo: String, typeParticularMatter: String) {
        view.showProgress()

        // The interactor keeps the range as state, so it must be set before execute runs it.
        requestParticularMatterInteractor.setDateRange(dateFrom, dateTo, typeParticularMatter)

        execute(requestParticularMatterInteractor, ::onSuccess)
    }

    fun submitRequest(
        typeParticularMatter: String,
        dateFrom: Calendar,
        dateTo: Calendar,
        stringDateFrom: String,
        stringDateTo: String
    ) {
        if (validateRequest(typeParticularMatter, dateFrom, dateTo, stringDateFrom, stringDateTo)) {
            launchService(
                DateUtils.formatDate(dateFrom),
                DateUtils.formatDate(dateTo),
                typeParticularMatter
            )
        }
    }

    /**
     * Checks run in order and only the first failure is shown. For example, a chosen type with an
     * empty from-text gives showDateFromEmpty and false, and the dates are not compared. The start
     * date is compared with the current time, and the end date must be after the start as
     * DateUtils.isAfter decides.
     */
    fun validateRequest(
        typeParticularMatter: String,
        dateFrom: Calendar,
        dateTo: Calendar,
        stringDateFrom: String,
        stringDateTo: String
    ): Boolean {
        if (typeParticularMatter.isEmpty()) {
            view.showTypeEmpty()
        } else if (stringDateFrom.isEmpty()) {
            view.showDateFromEmpty()
        } else if (stringDateTo.isEmpty()) {
            view.showDateToEmpty()
        } else {
            val todayDate: Calendar = Calendar.getInstance()
            return if (!DateUtils.isNotBefore(dateFrom, todayDate)) {
                view.showDateFromToday()
                false
            } else if (!DateUtils.isAfter(dateTo, dateFrom)) {
                view.showDateToInvalid()
                false
            } else {
                true
            }
        }
        // Reached only when one of the three empty checks failed.
        return false
    }

    private fun onSuccess(domainModel: DomainModel) {
        view.hideProgress()

        // Throws ClassCastException if the interactor returns any other model.
        domainModel as ErrorModel

        if (domainModel.isIdErrorZero()) {
            tracking.trackParticularMatterRequest()
            view.close()
        } else {
            // A missing error message shows an empty string.
            view.showMessage(domainModel.msgError ?: "")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onSuccessGetTypes(domainModel: DomainModel) {
        view.hideProgress()

        domainModel as SelectorListModel

        view.showTypes(domainModel.list)
    }
}

/*
 * Drives the query screen with two interactors: one loads the filter types with their subtypes,
 * the other loads check-ins for a chosen category and subcategory. Each fetch shows progress, runs
 * its interactor through execute, and in the success callback hides progress and casts the
 * DomainModel to the concrete model it expects. No error callback is passed to execute here.
 */
package es.valrelor.portalonce.presentation.dayrecord

import app.mapper.toFilterItems
import app.interactors.GetFilters
import app.interactors.GetSessionData
import es.valrelor.portalonce.domain.model.CheckinDayRecordModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ListFiltersDayRecordModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject
import q2.ShowRequestsView
import app.domain.selector.CodeItem

class DayRecordQueryPresenter @Inject constructor(
    getFiltersDayRecordInteractor: GetFilters,
    getCheckinsDayRecordInteractor: GetSessionData
) : BasePresenter<ShowRequestsView>() {
    private val filtersInteractor = getFiltersDayRecordInteractor
    private val checkinsInteractor = getCheckinsDayRecordInteractor
    /**
     * Never reassigned here, so isGestionaEnabled always reports true.
     */
    private var loadOnStart = true

    /**
     * Filters are fetched again each time a view attaches.
     */
    override fun onViewAttached() {
        fetchFilters()
    }

    fun queryCheckins(code: Int, subtypeCode: Int?) {
        fetchCheckins(code, subtypeCode)
    }

    fun onElementSelected(element: CodeItem?) {
        // A null selection is ignored and leaves the reason list as it was.
        element?.let { view.showFilters(it.subtypes) }
    }

    override fun isGestionaEnabled() = loadOnStart

    private fun fetchCheckins(code: Int, subtypeCode: Int?) {
        view.showProgress()
        // The page parameters are stored on the shared interactor, so they must be set before
        // execute runs it.
        checkinsInteractor.setPageParams(code, subtypeCode)
        execute(checkinsInteractor, ::successGetCheckins)
    }

    private fun fetchFilters() {
        view.showProgress()
        execute(filtersInteractor, ::successGetFilters)
    }

    private fun successGetCheckins(model: DomainModel) {
        view.hideProgress()
        // The cast throws ClassCastException if the interactor delivers any other DomainModel.
        view.showCheckins(model as CheckinDayRecordModel)
    }

    private fun successGetFilters(model: DomainModel) {
        view.hideProgress()
        view.showFilterList((model as ListFiltersDayRecordModel).toFilterItems())
        // The first type's subtypes fill the reason list, which matches the activity selecting
        // index 0 in the type list.
        view.showFilters((model as ListFiltersDayRecordModel).toFilterItems()[0].subtypes)
    }
}

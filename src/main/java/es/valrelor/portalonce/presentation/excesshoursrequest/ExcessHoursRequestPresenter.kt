/*
 * Validates the excess hours form and, if it is complete, sends it through the hour range
 * interactor. The result decides whether the view closes or shows the returned message.
 */
package es.valrelor.portalonce.presentation.excesshoursrequest

import app.interactors.HourRangeInteractor
import app.util.formatDate
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import java.util.Calendar

/**
 * Sends a request for compensation of excess hours: a date range and an hour range.
 */
class ExcessHoursRequestPresenter(
    private val hourRangeInteractor: HourRangeInteractor
) : BasePresenter<ExcessHoursRequestView>() {

    override fun onViewAttached() = Unit

    override fun isGestionaEnabled() = true

    /**
     * Every field is checked before returning, so all missing fields show their error at once.
     */
    fun validateAndSubmit(dateFrom: Calendar?, dateTo: Calendar?, hourFrom: String, hourTo: String) {
        var formOk = true
        if (dateFrom == null || dateTo == null) {
            view.showEmptyDateError()
            formOk = false
        }
        if (hourFrom.isBlank() || hourTo.isBlank()) {
            view.showEmptyHourError()
            formOk = false
        }
        if (formOk) {
            view.showProgress()
            // setTimeRange takes hourTo before hourFrom.
            hourRangeInteractor.setTimeRange(dateFrom!!.formatDate(), dateTo!!.formatDate(), hourTo, hourFrom)
            // The range is set on the interactor before it is executed.
            execute(hourRangeInteractor, ::onSuccess)
        }
    }

    private fun onSuccess(model: DomainModel) {
        view.hideProgress()
        val response = model as ErrorModel
        // Only an idError equal to 0 counts as success.
        if (response.idError == 0) {
            view.closeOnSuccess()
        } else {
            // For example, idError 3 with msgError "X" shows "X"; a null msgError shows an empty
            // message.
            view.showMessage(response.msgError ?: "")
        }
    }
}

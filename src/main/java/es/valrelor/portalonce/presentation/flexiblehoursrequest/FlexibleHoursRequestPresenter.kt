/*
 * Validates the flexible hours form and submits it through a SubmitComments interactor. Control
 * runs from validateAndSubmit to validateForm, then to launchService, which runs the interactor
 * with onSuccess as its callback. The response is read as an ErrorModel in which idError 0 means
 * success. On success the request is tracked and the view is closed; otherwise the returned
 * message is shown.
 */
package es.valrelor.portalonce.presentation.flexiblehoursrequest

import app.util.formatDate
import utils.DateUtils
import app.interactors.SubmitComments
import app.tracking.AppTracker as Tracker2
import flexiblehours.FlexibleHoursRequestView
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import java.util.Calendar

class FlexibleHoursRequestPresenter(
        private val requestFlexibleHoursInteractor: SubmitComments,
        private val tracking: Tracker2
)
    : BasePresenter<FlexibleHoursRequestView>() {
    /**
     * Nothing in this class changes ready, so isGestionaEnabled always returns true here.
     */
    private var ready = true

    override fun onViewAttached() = Unit

    fun launchService(comments: String, dateFrom: String, dateTo: String) {
        // showProgress is called before the request is started, not after its result.
        view.showProgress()
        requestFlexibleHoursInteractor.setCommentsAndDates(comments, dateFrom, dateTo)
        execute(requestFlexibleHoursInteractor, ::onSuccess)
    }

    private fun onSuccess(model: DomainModel) {
        view.hideProgress()
        // Any result that is not an ErrorModel throws ClassCastException at this cast.
        val response = model as ErrorModel

        // A null idError counts as failure, and a null message is shown as an empty string.
        if (response.idError != null && response.idError == 0) {
            tracking.trackFlexibleHoursRequest()
            view.closeOnSuccess()
        } else {
            view.showMessage(response.msgError ?: "")
        }
    }

    override fun isGestionaEnabled(): Boolean {
        return ready
    }

    fun validateAndSubmit(comments: String, dateFrom: Calendar, dateTo: Calendar, stringDateFrom: String, stringDateTo: String) {
        // When the end date text is empty its Calendar is replaced by null, so validateForm skips
        // the same-day check.
        if (validateForm(comments, dateFrom, if (stringDateTo.isEmpty()) null else dateTo, stringDateFrom, stringDateTo)) {
            // The start date is formatted from its Calendar with formatDate, while the end date is
            // sent as the field's text.
            launchService(comments, dateFrom.formatDate(), stringDateTo)
        }
    }

    fun validateForm(comments: String, dateFrom: Calendar, dateTo: Calendar?, stringDateFrom: String, stringDateTo: String): Boolean {
        // The checks do not return early, so every failing field shows its error at once; empty
        // comments and an empty start date give two errors and false.
        var formOk: Boolean = true
        var dateFromOk = true


        // Comments are checked with isEmpty, so text made only of spaces passes, while the start
        // date below uses isBlank.
        if (comments.isEmpty()) {
            view.showEmptyCommentsError()
            formOk = false
        }


        if (stringDateFrom.isBlank()) {
            view.showEmptyDateError()
            formOk = false
            dateFromOk = false
        }


        // The dates are compared whenever both are filled in, even if the comments are missing
        if (dateFromOk && (dateTo != null && !stringDateTo.isBlank()) && DateUtils.areSameDay(dateFrom, dateTo)) {
            // For example, a start and end on the same calendar day fail here even if their times
            // differ, assuming areSameDay compares only the day.
            view.showDatesEqualError()
            formOk = false
        }

        return formOk
    }

}

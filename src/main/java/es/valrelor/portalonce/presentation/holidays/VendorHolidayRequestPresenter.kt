/*
 * Drives a vendor's holiday request form. On attach it checks a contract status, and only a zero
 * error id from that check leads to loading the form content. The form reply then either closes
 * the screen or shows its texts and keeps a request id. The user supplies up to nine date ranges
 * in three groups of three, the first of each group required: validateRanges checks each range and
 * same-group overlaps, and submitHolidayRequest formats the dates for the send interactor and
 * hands the grouped ranges to the view. Every request goes through execute with the same three
 * failure handlers, each of which hides progress before reporting.
 */
package es.valrelor.portalonce.presentation.holidays

import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.HolidayRangeModel
import es.valrelor.portalonce.domain.model.HolidaysVendorContractErrorModel
import es.valrelor.portalonce.domain.model.HolidaysVendorPendingDaysModel
import es.valrelor.portalonce.domain.model.HolidaysVendorShowModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.utils.overlaps
import app.format.DateFormats.formatCompactDate
import app.interactors.LoadNumbers
import app.interactors.LoadStatus
import app.interactors.LoadYearBalance
import app.interactors.SendHolidaysVendor
import app.tracking.AppTracker as Tracker2

/**
 * Each interactor is run through BasePresenter's execute with per-outcome callbacks. The send
 * interactor is shared: submitHolidayRequest hands it the dates through send, and sendHolidays
 * runs it.
 */
class VendorHolidayRequestPresenter(
    private val tracking: Tracker2,
    private val getHolidaysVendorShowInteractor: LoadNumbers,
    private val sendHolidaysVendorInteractor: SendHolidaysVendor,
    private val getHolidaysVendorPendingDaysInteractor: LoadYearBalance,
    private val getHolidaysVendorContractErrorInteractor: LoadStatus) : BasePresenter<VendorHolidayRequestView>() {

    /**
     * Empty until onShowSuccess stores the form's textAlert for a non-zero idShow. A submit before
     * that reply passes an empty string to showHolidayRequests.
     */
    private var requestId = ""
    /**
     * Starts true and is only read, through the isGestionaEnabled override; nothing in this class
     * changes it.
     */
    private var isGestionaEnabled = true

    /**
     * First step of the start-up chain. Progress is shown here and is not hidden when the check
     * passes, so it stays up while loadShowForm runs.
     */
    private fun loadContractErrorMessage() {
        view.showProgress()

        execute(
            getHolidaysVendorContractErrorInteractor,
            onSuccess = { model -> onContractErrorMessageSuccess(model) },
            noConnection = { showConnectionError() },
            onApiError = { code, payload -> showApiError(code, payload) },
            genericError = { showGenericError() }
        )
    }

    /**
     * Called only from onContractErrorMessageSuccess after a zero error id, so the form content is
     * never requested when the contract check fails.
     */
    private fun loadShowForm() {
        execute(
            getHolidaysVendorShowInteractor,
            onSuccess = { model -> onShowSuccess(model) },
            noConnection = { showConnectionError() },
            onApiError = { code, payload -> showApiError(code, payload) },
            genericError = { showGenericError() }
        )
    }

    /**
     * Handles the send interactor's reply. It assumes the reply is an ErrorModel; the cast throws
     * ClassCastException for any other DomainModel.
     */
    private fun onSendSuccess(model: DomainModel) {
        view.hideProgress()
        model as ErrorModel
        when {
            (model.idError != null && model.idError == 0) -> {
                view.showLoading()
            }
            else -> {
                view.showErrorMessage(model.msgError ?: "")
            }
        }
    }

    /**
     * Gate for the form: idError 0 chains straight into loadShowForm without hiding progress,
     * while null or any other id hides progress and finishes the screen with the message.
     */
    private fun onContractErrorMessageSuccess(model: DomainModel) {
        model as HolidaysVendorContractErrorModel
        when {
            (model.error.idError != null && model.error.idError == 0) -> {
                loadShowForm()
            }
            else -> {
                view.hideProgress()
                // When msgError is null, nothing is shown and the screen is not finished, leaving
                // the view with progress hidden and no message.
                model.error.msgError?.let { view.showErrorAndFinish(it, false) }
            }
        }
    }

    /**
     * Reply to loadPendingDays. isIdErrorZero on the nested error decides between passing days to
     * showVendorName and finishing with the error message; a null msgError again leads to no view
     * call.
     */
    private fun onPendingDaysSuccess(model: DomainModel) {
        view.hideProgress()
        model as HolidaysVendorPendingDaysModel
        when {
            (model.error.isIdErrorZero()) -> {
                view.showVendorName(model.days)
            }
            else -> {
                model.error.msgError?.let { view.showErrorAndFinish(it, false) }
            }
        }
    }

    /**
     * Once the error id is zero there are three outcomes: a null idShow finishes with an empty
     * message; idShow equal to 0 after toInt finishes with msg; any other value shows textForm and
     * msg and stores textAlert as the request id.
     */
    private fun onShowSuccess(model: DomainModel) {
        model as HolidaysVendorShowModel
        when {
            (model.error.isIdErrorZero()) -> {
                model.idShow?.let { idShow ->
                    when {
                        (idShow.toInt() == 0) -> {
                            view.showErrorAndFinish(model.msg ?: "", false)
                        }
                        else -> {
                            view.showErrorMessage(model.textForm)
                            // Kept for submitHolidayRequest, which passes it to
                            // showHolidayRequests together with the grouped ranges.
                            requestId = model.textAlert
                            view.showMessage2(model.msg ?: "")
                        }
                    }
                } ?: view.showErrorAndFinish("", false)
            }
            else -> {
                view.showErrorAndFinish(model.error.msgError ?: "", false)
            }
        }
    }

    private fun showConnectionError() {
        view.hideProgress()
        // Unlike an API error, connection and generic failures report a string resource through
        // updateCount and do not finish the screen.
        view.updateCount(R.string.default_connection_error_message, false)
    }

    private fun showApiError(code: String, payload: Any?) {
        view.hideProgress()
        // The error code itself is the text passed to showErrorAndFinish, so every API error
        // closes the screen.
        view.showErrorAndFinish(code, false)
    }

    private fun showGenericError() {
        view.hideProgress()
        view.updateCount(R.string.default_error_message, false)
    }

    override fun onViewAttached() {
        // Every attach restarts the chain at the contract check, so a re-attached view reloads the
        // form and can replace requestId.
        loadContractErrorMessage()
    }

    override fun isGestionaEnabled() = isGestionaEnabled

    fun loadPendingDays(year: String) {
        when {
            // An empty year reaches the interactor as "0"; any other string is passed through
            // unchanged, with no check that it is numeric.
            year.isEmpty() -> {
                getHolidaysVendorPendingDaysInteractor.setYear("0")
            }
            else -> {
                getHolidaysVendorPendingDaysInteractor.setYear(year)
            }
        }
        // The year is set before execute, so this run uses the value chosen just above.
        execute(
            getHolidaysVendorPendingDaysInteractor,
            onSuccess = { model -> onPendingDaysSuccess(model) },
            noConnection = { showConnectionError() },
            onApiError = { code, payload -> showApiError(code, payload) },
            genericError = { showGenericError() }
        )
    }

    fun sendHolidays() {
        // Shows progress, then runs the same interactor that submitHolidayRequest hands the dates
        // to. onSendSuccess hides progress, and a zero idError leads to showLoading.
        view.showProgress()
        execute(
            sendHolidaysVendorInteractor,
            onSuccess = { model -> onSendSuccess(model) },
            noConnection = { showConnectionError() },
            onApiError = { code, payload -> showApiError(code, payload) },
            genericError = { showGenericError() }
        )
    }

    fun submitHolidayRequest(
        year: String,
        firstRange: HolidayRangeModel,
        secondRange: HolidayRangeModel?,
        thirdRange: HolidayRangeModel?,
        fourthRange: HolidayRangeModel,
        fifthRange: HolidayRangeModel?,
        sixthRange: HolidayRangeModel?,
        seventhRange: HolidayRangeModel,
        eighthRange: HolidayRangeModel?,
        ninthRange: HolidayRangeModel?) {

        // Nothing is sent or shown unless validateRanges returns true. That call also raises the
        // per-range view errors, the overlap reset and showSpinner.
        if (validateRanges(firstRange, secondRange, thirdRange, fourthRange, fifthRange, sixthRange, seventhRange, eighthRange, ninthRange)) {
            val primaryDates = arrayListOf<Any>()
            val secondaryDates = arrayListOf<Any>()
            val tertiaryDates = arrayListOf<Any>()

            // Mandatory ranges are formatted directly. For optional ones the string stays null
            // when the range is null, so send always gets nine from/to pairs in fixed positions.
            val fromDate1 : String = formatCompactDate(firstRange.dateFrom.time)
            val toDate1 : String = formatCompactDate(firstRange.dateTo.time)
            val fromDate2 : String? = secondRange?.dateFrom?.let { formatCompactDate(it.time) }
            val toDate2 : String? = secondRange?.dateTo?.let { formatCompactDate(it.time) }
            val fromDate3 : String? = thirdRange?.dateFrom?.let { formatCompactDate(it.time) }
            val toDate3 : String? = thirdRange?.dateTo?.let { formatCompactDate(it.time) }
            val fromDate4 : String = formatCompactDate(fourthRange.dateFrom.time)
            val toDate4 : String = formatCompactDate(fourthRange.dateTo.time)
            val fromDate5 : String? = fifthRange?.dateFrom?.let { formatCompactDate(it.time) }
            val toDate5 : String? = fifthRange?.dateTo?.let { formatCompactDate(it.time) }
            val fromDate6 : String? = sixthRange?.dateFrom?.let { formatCompactDate(it.time) }
            val toDate6 : String? = sixthRange?.dateTo?.let { formatCompactDate(it.time) }
            val fromDate7 : String = formatCompactDate(seventhRange.dateFrom.time)
            val toDate7 : String = formatCompactDate(seventhRange.dateTo.time)
            val fromDate8 : String? = eighthRange?.dateFrom?.let { formatCompactDate(it.time) }
            val toDate8 : String? = eighthRange?.dateTo?.let { formatCompactDate(it.time) }
            val fromDate9 : String? = ninthRange?.dateFrom?.let { formatCompactDate(it.time) }
            val toDate9 : String? = ninthRange?.dateTo?.let { formatCompactDate(it.time) }

            // The lists hold the range models rather than the strings and skip null ranges. With
            // secondRange null and thirdRange set, primaryDates is [firstRange, thirdRange], while
            // send still gets null for pair 2 and the third range's dates as pair 3.
            primaryDates.add(firstRange)
            secondRange?.let { primaryDates.add(it) }
            thirdRange?.let { primaryDates.add(it) }

            secondaryDates.add(fourthRange)
            fifthRange?.let { secondaryDates.add(it) }
            sixthRange?.let { secondaryDates.add(it) }

            tertiaryDates.add(seventhRange)
            eighthRange?.let { tertiaryDates.add(it) }
            ninthRange?.let { tertiaryDates.add(it) }

            // Arguments follow group order, year first, then from before to for each range.
            sendHolidaysVendorInteractor.send(year, fromDate1,toDate1,fromDate2,toDate2,
                fromDate3,toDate3,fromDate4,toDate4,fromDate5,toDate5,fromDate6,toDate6,
                fromDate7,toDate7,fromDate8,toDate8,fromDate9,toDate9)

            // Called right after send; requestId is whatever onShowSuccess last stored.
            view.showHolidayRequests(requestId, primaryDates, secondaryDates, tertiaryDates)
        }
    }

    fun onCancel() {
        // Only records a tracking event; no view call or interactor runs here.
        tracking.trackHolidaysVendorLink()
    }

    fun validateRanges(
        firstRange: HolidayRangeModel,
        secondRange: HolidayRangeModel?,
        thirdRange: HolidayRangeModel?,
        fourthRange: HolidayRangeModel,
        fifthRange: HolidayRangeModel?,
        sixthRange: HolidayRangeModel?,
        seventhRange: HolidayRangeModel,
        eighthRange: HolidayRangeModel?,
        ninthRange: HolidayRangeModel?): Boolean {
        // Each of the nine ranges is checked on its own, so every invalid range raises its own
        // view calls before the method returns, and isValid only ever moves from true to false.
        var isValid = true
        // Set when a valid range overlaps an earlier range of its group
        var hasOverlap = false

        // firstRange is mandatory
        if (!firstRange.getErrorRange().isValidRange()) {
            // The three error flags are tested separately, so one failing range can trigger up to
            // three view calls at once.
            isValid = false
            if (firstRange.getErrorRange().isDateFromEmpty()) {
                view.showFirstRangeFromEmptyError()
            }

            if (firstRange.getErrorRange().isDateToEmpty()) {
                view.dismissDialog3()
            }

            if (firstRange.getErrorRange().isDateFromAfter()) {
                view.hideDatePicker()
            }
        }

        // secondRange is optional
        if (secondRange != null) {
            // A null optional range is skipped entirely; a present but invalid one fails
            // validation without taking part in overlap checks.
            if (!secondRange.getErrorRange().isValidRange()) {
                isValid = false
                if (secondRange.getErrorRange().isDateFromEmpty()) {
                    view.showVendorList()
                }

                if (secondRange.getErrorRange().isDateToEmpty()) {
                    view.finishScreen()
                }

                if (secondRange.getErrorRange().isDateFromAfter()) {
                    view.clearSelection()
                }
            } else {
                // The overlap test runs only when this range is itself valid; the mandatory range
                // it is compared with is used even if that range failed its own check.
                if (overlaps(firstRange.dateFrom.time, firstRange.dateTo.time,
                        secondRange.dateFrom.time, secondRange.dateTo.time)) {
                    hasOverlap = true
                }
            }
        }

        // thirdRange is optional
        if (thirdRange != null) {
            if (!thirdRange.getErrorRange().isValidRange()) {
                isValid = false
                if (thirdRange.getErrorRange().isDateFromEmpty()) {
                    view.showSubmitButton()
                }

                if (thirdRange.getErrorRange().isDateToEmpty()) {
                    view.hideKeyboard4()
                }

                if (thirdRange.getErrorRange().isDateFromAfter()) {
                    view.showWarning()
                }
            } else {
                // Compared with both earlier ranges of its group. The second comparison is skipped
                // only when secondRange is null and still runs if secondRange failed validation.
                val overlapsFirst = overlaps(firstRange.dateFrom.time, firstRange.dateTo.time,
                    thirdRange.dateFrom.time, thirdRange.dateTo.time)
                val overlapsSecond = if (secondRange != null) {
                    overlaps(secondRange.dateFrom.time, secondRange.dateTo.time,
                        thirdRange.dateFrom.time, thirdRange.dateTo.time)
                } else {
                    false
                }
                if (overlapsFirst || overlapsSecond) {
                    hasOverlap = true
                }
            }
        }

        // fourthRange is mandatory
        if (!fourthRange.getErrorRange().isValidRange()) {
            // Groups are independent: ranges in the fourth-to-sixth group are never compared with
            // the first group, so identical dates in different groups do not set hasOverlap.
            isValid = false
            if (fourthRange.getErrorRange().isDateFromEmpty()) {
                view.showCalendar()
            }

            if (fourthRange.getErrorRange().isDateToEmpty()) {
                view.showConfirmationDialog()
            }

            if (fourthRange.getErrorRange().isDateFromAfter()) {
                view.showDateRangeError()
            }
        }

        // fifthRange is optional
        if (fifthRange != null) {
            if (!fifthRange.getErrorRange().isValidRange()) {
                isValid = false
                if (fifthRange.getErrorRange().isDateFromEmpty()) {
                    view.navigateToSummary()
                }


                if (fifthRange.getErrorRange().isDateToEmpty()) {
                    view.refreshData()
                }

                if (fifthRange.getErrorRange().isDateFromAfter()) {
                    view.showEmptyVendors()
                }
            } else {
                // Same rule as the first group: only a valid fifthRange is compared, against
                // fourthRange whatever that range's own result.
                if (overlaps(fourthRange.dateFrom.time, fourthRange.dateTo.time,
                        fifthRange.dateFrom.time, fifthRange.dateTo.time)) {
                    hasOverlap = true
                }
            }
        }

        // sixthRange is optional
        if (sixthRange != null) {
            if (!sixthRange.getErrorRange().isValidRange()) {
                isValid = false
                if (sixthRange.getErrorRange().isDateFromEmpty()) {
                    view.enableSubmit()
                }


                if (sixthRange.getErrorRange().isDateToEmpty()) {
                    view.showInfo()
                }

                if (sixthRange.getErrorRange().isDateFromAfter()) {
                    view.showDatePicker()
                }
            } else {
                // Checked against fourthRange and, when present, fifthRange, mirroring the third
                // range of the first group.
                val overlapsFourth = overlaps(fourthRange.dateFrom.time, fourthRange.dateTo.time,
                    sixthRange.dateFrom.time, sixthRange.dateTo.time)
                val overlapsFifth = if (fifthRange != null) {
                    overlaps(fifthRange.dateFrom.time, fifthRange.dateTo.time,
                        sixthRange.dateFrom.time, sixthRange.dateTo.time)
                } else {
                    false
                }
                if (overlapsFourth || overlapsFifth) {
                    hasOverlap = true
                }
            }
        }

        // seventhRange is mandatory
        if (!seventhRange.getErrorRange().isValidRange()) {
            isValid = false
            if (seventhRange.getErrorRange().isDateFromEmpty()) {
                view.hideTermsDialog()
            }

            if (seventhRange.getErrorRange().isDateToEmpty()) {
                view.showSeventhRangeToEmptyError()
            }

            if (seventhRange.getErrorRange().isDateFromAfter()) {
                view.showTermsDialog()
            }
        }

        // eighthRange is optional
        if (eighthRange != null) {
            if (!eighthRange.getErrorRange().isValidRange()) {
                isValid = false
                if (eighthRange.getErrorRange().isDateFromEmpty()) {
                    view.showRequestSent()
                }


                if (eighthRange.getErrorRange().isDateToEmpty()) {
                    view.showNoConnection()
                }

                if (eighthRange.getErrorRange().isDateFromAfter()) {
                    view.disableSubmit()
                }
            } else {
                // An eighthRange that is valid is compared with seventhRange; invalid ones are
                // never overlap-tested.
                if (overlaps(seventhRange.dateFrom.time, seventhRange.dateTo.time,
                        eighthRange.dateFrom.time, eighthRange.dateTo.time)) {
                    hasOverlap = true
                }
            }
        }

        // ninthRange is optional
        if (ninthRange != null) {
            if (!ninthRange.getErrorRange().isValidRange()) {
                isValid = false
                if (ninthRange.getErrorRange().isDateFromEmpty()) {
                    view.navigateBack5()
                }


                if (ninthRange.getErrorRange().isDateToEmpty()) {
                    view.clearErrors()
                }

                if (ninthRange.getErrorRange().isDateFromAfter()) {
                    view.showSuccessDialog()
                }
            } else {
                // Checked against seventhRange and, when present, eighthRange, the same pattern as
                // the other two groups.
                val overlapsSeventh = overlaps(seventhRange.dateFrom.time, seventhRange.dateTo.time,
                    ninthRange.dateFrom.time, ninthRange.dateTo.time)
                val overlapsEighth = if (eighthRange != null) {
                    overlaps(eighthRange.dateFrom.time, eighthRange.dateTo.time,
                        ninthRange.dateFrom.time, ninthRange.dateTo.time)
                } else {
                    false
                }
                if (overlapsSeventh || overlapsEighth) {
                    hasOverlap = true
                }
            }
        }

        // An overlap adds its own outcome only when everything else passed. With all nine ranges
        // valid and secondRange overlapping firstRange, resetForm runs and false is returned; if
        // any range is also invalid, the overlap raises no call of its own.
        if (isValid && hasOverlap) {
            view.resetForm()
            isValid = false
        }

        // Runs on every call, whether the result is true or false.
        showSpinner()
        return isValid
    }
}

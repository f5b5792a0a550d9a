/*
 * Validates up to three holiday date ranges and, when they pass, sends them through the
 * SubmitHolidayRequest interactor. sendRequest calls validateRanges first, and each failed check
 * is reported through its own view callback. Only a valid, non-overlapping set reaches
 * setRequestDetails followed by execute. The response arrives in onSuccess as an ErrorModel, whose
 * idError decides between moving on and showing the returned message.
 */
package es.valrelor.portalonce.presentation.holidays

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.HolidayRangeModel
import es.valrelor.portalonce.domain.model.TypeRequestHoliday
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.utils.overlaps
import app.format.DateFormats.formatCompactDate
import app.interactors.SubmitHolidayRequest

class NoVendorHolidayRequestPresenter constructor(private val sendHolidaysNoVendorInteractor: SubmitHolidayRequest) : BasePresenter<NoVendorHolidayRequestView>() {

    /**
     * Never reassigned in this class, so isGestionaEnabled always reports true.
     */
    private var gestionaEnabled = true

    override fun onViewAttached() {}

    fun sendRequest(year: String, firstRange: HolidayRangeModel, secondRange: HolidayRangeModel?, thirdRange: HolidayRangeModel?) {
        if (validateRanges(firstRange, secondRange, thirdRange)) {
            // The spinner shows before the request is configured and executed, whether or not the
            // call later succeeds.
            view.showProgress()
            // An optional range that is null sends null for both of its dates. Every request is
            // marked TypeRequestHoliday.NEWREQUEST.
            sendHolidaysNoVendorInteractor.setRequestDetails(
                    year,
                    formatCompactDate(firstRange.dateFrom.time),
                    formatCompactDate(firstRange.dateTo.time),
                    secondRange?.let { formatCompactDate(it.dateFrom.time) },
                    secondRange?.let { formatCompactDate(it.dateTo.time) },
                    thirdRange?.let { formatCompactDate(it.dateFrom.time) },
                    thirdRange?.let { formatCompactDate(it.dateTo.time) },
                    TypeRequestHoliday.NEWREQUEST
            )
            // setRequestDetails comes first so that the interactor already holds this request's
            // values when execute runs it and passes the result to onSuccess.
            execute(sendHolidaysNoVendorInteractor, ::onSuccess)
        }

    }



    private fun onSuccess(model: DomainModel) {
        view.hideProgress()
        // The result is cast to ErrorModel. An idError of 0 means accepted; any other value shows
        // msgError, or an empty text when msgError is null.
        val error = (model as ErrorModel)
        if (error.idError == 0) {
            view.showProgress2()

        } else {
            view.showMessage(error.msgError ?: "")
        }
    }

    /**
     * Funcion para validar los datos introducidos en los datepickers
     */
    fun validateRanges(firstRange: HolidayRangeModel, secondRange: HolidayRangeModel?, thirdRange: HolidayRangeModel?): Boolean {
        // The first range starts invalid and must pass its check. The optional ranges start valid,
        // so a null range never blocks the request.
        var validRange1 = false
        var validRange2 = true
        var validRange3 = true
        var overlapFound = false
        // The checks are independent ifs, so one range can report several field errors at once,
        // for example both an empty from date and an empty to date.
        if (firstRange.getErrorRange().isValidRange()) {
            validRange1 = true
        } else {
            if (firstRange.getErrorRange().isDateToEmpty()) {
                view.showConfirmation()
            }
            if (firstRange.getErrorRange().isDateFromEmpty()) {
                view.hideProgress3()

            }
            if (firstRange.getErrorRange().isDateFromAfter()) {
                view.showDatePicker()
            }
        }

        if (secondRange != null) {
            if (secondRange.getErrorRange().isValidRange()) {
                val start = firstRange.dateFrom.time
                val end = firstRange.dateTo.time
                val start2 = secondRange.dateFrom.time
                val end2 = secondRange.dateTo.time
                // Only the second range is compared with the first here. The third range is
                // compared with both later, and those checks can only set overlapFound to true,
                // never clear it.
                overlapFound = overlaps(start, end, start2, end2)
            } else {
                if (secondRange.getErrorRange().isDateToEmpty()) {
                    view.showRequestError()
                }
                if (secondRange.getErrorRange().isDateFromEmpty()) {
                    view.clearForm()
                }
                if (secondRange.getErrorRange().isDateFromAfter()) {
                    view.showInvalidDate()
                }
                validRange2 = false
            }
        }

        if (thirdRange != null) {
            if (thirdRange.getErrorRange().isValidRange()) {
                val start = firstRange.dateFrom.time
                val end = firstRange.dateTo.time
                val start3 = thirdRange.dateFrom.time
                val end3 = thirdRange.dateTo.time

                val overlapsRange3Range1 = overlaps(start, end, start3, end3)

                var overlapsRange3Range2 = false
                if (secondRange != null) {
                    overlapsRange3Range2 = overlaps(secondRange.dateFrom.time, secondRange.dateTo.time, start3, end3)
                }
                if (overlapsRange3Range1 || overlapsRange3Range2) {
                    overlapFound = true
                }
            } else {
                if (thirdRange.getErrorRange().isDateToEmpty()) {
                    view.showNoVendorHolidays()
                }
                if (thirdRange.getErrorRange().isDateFromEmpty()) {
                    view.dismissDialog2()
                }
                if (thirdRange.getErrorRange().isDateFromAfter()) {
                    view.navigateBack4()
                }
                validRange3 = false
            }
        }

        // The overlap error is only shown when every range is filled in correctly
        val validRanges = validRange1 && validRange2 && validRange3
        // Example: all present ranges are valid, but the third overlaps the first. validRanges and
        // overlapFound are both true, so showSuccess shows the overlap dialog and false is
        // returned. If a field is invalid instead, false is returned with only the field errors
        // shown.
        if (validRanges && overlapFound) {
            view.showSuccess()
            return false
        }
        return validRanges
    }

    override fun isGestionaEnabled(): Boolean {
        return gestionaEnabled
    }
}

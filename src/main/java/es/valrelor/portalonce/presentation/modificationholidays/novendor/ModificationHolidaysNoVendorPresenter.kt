/*
 * Drives a screen that loads one year's holiday ranges and lets the user change and resubmit them.
 * Attaching the view loads its selected year through the year interactor. The result either shows
 * an error message or fills three from/to phases, deciding for each date whether it can still be
 * edited. On submit, the ranges are validated first, then formatted and sent with the send
 * interactor. Each interactor is configured through a setter and then run by execute, so that
 * setter must be called first. Progress is shown before each call and hidden in the matching
 * success handler.
 */
package es.valrelor.portalonce.presentation.modificationholidays.novendor

import utils.StringUtils
import app.format.DateFormats.formatCompactDate as getFormatYYMMDD
import dates.getParseFromString
import app.interactors.LoadByYear
import app.interactors.SubmitHolidayRequest
import app.tracking.AppTracker as Tracker
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.HolidayRangeModel
import es.valrelor.portalonce.domain.model.HolidaysDetailNoVendorModelModify
import es.valrelor.portalonce.domain.model.TypeRequestHoliday
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.utils.overlaps
import java.util.Calendar

class ModificationHolidaysNoVendorPresenter(private val tracking: Tracker,
                                            private val sendHolidaysNoVendorInteractor: SubmitHolidayRequest,
                                            private val getHolidaysNoVendorDetailModifyInteractor: LoadByYear) : BasePresenter<ModificationHolidaysNoVendorView>() {

    override fun isGestionaEnabled(): Boolean {
        return enabled
    }

    /**
     * The value is never changed in the code shown, so isGestionaEnabled always returns true.
     */
    private var enabled: Boolean = true

    /**
     * Loads data as soon as the view is attached, so the view must already know its selected year.
     */
    override fun onViewAttached() {
        onYearSelected(view.selectedYear)
    }

    fun onYearSelected(year: String) {
        view.showProgress()
        // The interactor keeps the year as state, so it has to be set before execute runs it.
        this.getHolidaysNoVendorDetailModifyInteractor.setYear(year)
        execute(this.getHolidaysNoVendorDetailModifyInteractor,
                { model -> onSuccessGetHolidays(model) })
    }

    /**
     * Sends nothing when validateRanges fails. In that case validateRanges has already shown the
     * field or overlap errors and the progress indicator is never shown.
     */
    fun modifyHolidays(year: String, firstRange: HolidayRangeModel, continentalRange: HolidayRangeModel?,
                    autonomicRange: HolidayRangeModel?) {
        if (validateRanges(firstRange, continentalRange, autonomicRange)) {
            view.showProgress()
            // Arguments go in this order: first from, first to, continental from, continental to,
            // autonomic from, autonomic to, then the request type. A date is null when its range
            // is absent or its string form is empty, so a range with only one filled side still
            // sends the other side as null. firstRange is non-null, so only its strings are
            // checked.
            this.sendHolidaysNoVendorInteractor.setRequestDetails(year,
                    if (StringUtils.isNotEmpty(firstRange.stringDateFrom)) getFormatYYMMDD(firstRange.dateFrom.time) else null,  //primera fase
                    if (StringUtils.isNotEmpty(firstRange.stringDateTo)) getFormatYYMMDD(
                            firstRange.dateTo.time) else null, if (continentalRange != null && StringUtils.isNotEmpty(
                            continentalRange.stringDateFrom)) getFormatYYMMDD(
                    continentalRange.dateFrom.time) else null, if (continentalRange != null && StringUtils.isNotEmpty(
                            continentalRange.stringDateTo)) getFormatYYMMDD(continentalRange.dateTo.time) else null, if (autonomicRange != null && StringUtils.isNotEmpty(
                            autonomicRange.stringDateFrom)) getFormatYYMMDD(
                    autonomicRange.dateFrom.time) else null, if (autonomicRange != null && StringUtils.isNotEmpty(
                            autonomicRange.stringDateTo)) getFormatYYMMDD(autonomicRange.dateTo.time) else null,
                    TypeRequestHoliday.MODIFYREQUEST)
            // The result reaches onSuccess, which hides the progress started above.
            execute(this.sendHolidaysNoVendorInteractor,
                    { model -> onSuccess(model) })
        }
    }

    /**
     * Handles the three phases the same way. A present date is set on the view, and its field is
     * editable only if that date is after now. A missing date, or one that parseCalendar rejects,
     * disables and clears the field. pendingDays is shown only when non-null.
     */
    private fun showModifyDetail(holidaysNoVendorModelModify: HolidaysDetailNoVendorModelModify) {
        if (holidaysNoVendorModelModify.pendingDays != null) {
            view.showDays(holidaysNoVendorModelModify.pendingDays!!)
        }
        //getting the current day
        val currentDay = Calendar.getInstance()
        //phase 1
        val dateFrom1 = if (holidaysNoVendorModelModify.dateFrom1 != null) parseCalendar(holidaysNoVendorModelModify.dateFrom1!!) else null
        // currentDay includes the current time of day, while a parsed date falls at midnight. So a
        // date equal to today is not after currentDay, and today's field is disabled.
        if (dateFrom1 != null) {
            view.setFirstRangeFrom(dateFrom1)
            view.setFirstRangeEnabled(dateFrom1.after(currentDay))
        } else {
            view.setFirstRangeEnabledAndClearing(false)
            view.clearFirstRangeFrom()
        }
        // The end date drives the Locked setters rather than the Enabled ones, with the same
        // after-now rule as the start date.
        val dateTo1 = if (holidaysNoVendorModelModify.dateTo1 != null) parseCalendar(holidaysNoVendorModelModify.dateTo1!!) else null
        if (dateTo1 != null) {
            view.setFirstRangeTo(dateTo1)
            view.setFirstRangeLocked(dateTo1.after(currentDay))
        } else {
            view.setFirstRangeLockedAndClearing(false)
            view.clearFirstRangeTo()
        }
        //phase 2
        val dateFrom2 = if (holidaysNoVendorModelModify.dateFrom2 != null) parseCalendar(holidaysNoVendorModelModify.dateFrom2!!) else null
        // The second phase repeats the first phase's handling with dateFrom2 and dateTo2.
        if (dateFrom2 != null) {
            view.setSecondRangeFrom(dateFrom2)
            view.setSecondRangeEnabled(dateFrom2.after(currentDay))
        } else {
            view.setSecondRangeEnabledAndClearing(false)
            view.clearSecondRangeFrom()
        }
        val dateTo2 = if (holidaysNoVendorModelModify.dateTo2 != null) parseCalendar(holidaysNoVendorModelModify.dateTo2!!) else null
        if (dateTo2 != null) {
            view.setSecondRangeTo(dateTo2)
            view.setSecondRangeLocked(dateTo2.after(currentDay))
        } else {
            view.setSecondRangeLockedAndClearing(false)
            view.clearSecondRangeTo()
        }
        //phase3
        val dateFrom3 = if (holidaysNoVendorModelModify.dateFrom3 != null) parseCalendar(holidaysNoVendorModelModify.dateFrom3!!) else null
        // The third phase repeats the same handling with dateFrom3 and dateTo3.
        if (dateFrom3 != null) {
            view.setThirdRangeFrom(dateFrom3)
            view.setThirdRangeEnabled(dateFrom3.after(currentDay))
        } else {
            view.setThirdRangeEnabledAndClearing(false)
            view.clearThirdRangeFrom()
        }
        val dateTo3 = if (holidaysNoVendorModelModify.dateTo3 != null) parseCalendar(holidaysNoVendorModelModify.dateTo3!!) else null
        if (dateTo3 != null) {
            view.setThirdRangeTo(dateTo3)
            view.setThirdRangeLocked(dateTo3.after(currentDay))
        } else {
            view.setThirdRangeLockedAndClearing(false)
            view.clearThirdRangeTo()
        }
    }

    /**
     * Returns null whenever getParseFromString yields null for the "yyyyMMdd" pattern. Callers
     * treat that null the same as an absent date.
     */
    private fun parseCalendar(strDate: String): Calendar? {
        val parsedDate = getParseFromString(strDate, "yyyyMMdd")
        return if (parsedDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = parsedDate
            calendar
        } else {
            null
        }
    }

    /**
     * The cast throws if the interactor returns any type other than ErrorModel. Only idError equal
     * to 0 closes the screen. A null or any other code shows msgError, or an empty message when
     * msgError is null.
     */
    private fun onSuccess(model: DomainModel) {
        view.hideProgress()
        val error = model as ErrorModel
        if (error.idError != null && error.idError == 0) {
            view.closeScreen()
        } else {
            view.showMessage(if (error.msgError != null) error.msgError!! else "")
        }
    }


    /**
     * The cast assumes the year interactor returns HolidaysDetailNoVendorModelModify. Only an
     * error code of exactly 1 blocks the detail, so a null error or any other code still shows the
     * ranges.
     */
    private fun onSuccessGetHolidays(model: DomainModel) {
        view.hideProgress()
        val modify = model as HolidaysDetailNoVendorModelModify
        val modelError = modify.error
        if (modelError != null && modelError.idError != null && modelError.idError == 1) {
            view.showMessage(if (modelError.msgError != null) modelError.msgError!! else "")
        } else {
            showModifyDetail(modify)
        }
    }


    /**
     * Returns true only if every supplied range is valid and no two of them overlap. Validity
     * comes from getAlternateErrorRange().isValidRange(), while the messages shown come from the
     * getErrorRange() flags. Several messages can appear for one range.
     */
    fun validateRanges(firstRange: HolidayRangeModel, secondRange: HolidayRangeModel?, autonomicRange: HolidayRangeModel?): Boolean {
        var result = true
        // Overlaps are only collected here and reported at the end, and only if every range passed
        // its own checks.
        var needsReset = false
        //PRIMER RANGO
        //VALIDACION DEL PRIMER RANGO DE FECHAS
        if (!firstRange.getAlternateErrorRange().isValidRange()) {
            if (firstRange.getErrorRange().isDateFromEmpty()) {
                view.showFirstRangeFromEmptyError()
            }
            if (firstRange.getErrorRange().isDateToEmpty()) {
                view.showFirstRangeToEmptyError()
            }
            if (firstRange.getErrorRange().isDateFromAfter()) {
                view.showFirstRangeFromDateError()
            }
            // Validation continues after a failure, so errors for all three ranges are shown
            // together.
            result = false
        }
        //SEGUNDO RANGO
        if (secondRange != null) {
            //NAVEGACION DE ERRORES DEL SEGUNDO RANGO
            if (!secondRange.getAlternateErrorRange().isValidRange()) {
                if (secondRange.getErrorRange().isDateFromEmpty()) {
                    view.showSecondRangeFromEmptyError()
                }
                if (secondRange.getErrorRange().isDateToEmpty()) {
                    view.showSecondRangeToEmptyError()
                }
                if (secondRange.getErrorRange().isDateFromAfter()) {
                    view.showSecondRangeFromDateError()
                }
                result = false
            } else {
                //MISMA FECHA
                if (overlaps(firstRange.dateFrom.time, firstRange.dateTo.time, secondRange.dateFrom.time,
                                secondRange.dateTo.time)) {
                    // The second range is compared with the first only when the second is itself
                    // valid.
                    needsReset = true
                }
            }
        }
        //TERCER RANGO
        if (autonomicRange != null) {
            if (!autonomicRange.getAlternateErrorRange().isValidRange()) {
                if (autonomicRange.getErrorRange().isDateFromEmpty()) {
                    view.showThirdRangeFromEmptyError()
                }
                if (autonomicRange.getErrorRange().isDateToEmpty()) {
                    view.showThirdRangeToEmptyError()
                }
                if (autonomicRange.getErrorRange().isDateFromAfter()) {
                    view.showThirdRangeToDateError()
                }
                result = false
            } else {
                //ESE TERCER RANGO INTERSECTA CON EL PRIMERO O SEGUNDO, RESETEAR
                val intersectsFirst = overlaps(
                        firstRange.dateFrom.time, firstRange.dateTo.time, autonomicRange.dateFrom.time, autonomicRange.dateTo.time)
                // Stays false when there is no second range. For example, a third range
                // overlapping only the second still sets needsReset.
                var intersectsSecond = false
                if (secondRange != null) {
                    intersectsSecond = overlaps(secondRange.dateFrom.time, secondRange.dateTo.time,
                            autonomicRange.dateFrom.time, autonomicRange.dateTo.time)
                }
                if (intersectsFirst || intersectsSecond) {
                    needsReset = true
                }
            }
        }
        // Example: if the first range is invalid and the second overlaps it, result is already
        // false. In that case only the field errors appear, not the overlap error.
        if (result && needsReset) {
            view.showOverlapsError()
            result = false
        }
        return result
    }

}

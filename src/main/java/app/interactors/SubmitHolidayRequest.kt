/*
 * Sends a holiday request built from a year, six optional detail strings and a TypeRequestHoliday.
 * setRequestDetails stores them all, and run passes them in a HolidaysNoVendorRequest to
 * getDomainByHeader.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import app.domain.request.HolidaysNoVendorRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.TypeRequestHoliday

class SubmitHolidayRequest(
    private val repository: DomainQueryApi
) : Interactor() {

    /**
     * year starts empty and type starts as NEWREQUEST until setRequestDetails replaces them.
     */
    private var year: String = ""
    private var detailDay: String?
    private var visorObservation: String?
    private var detailType: String?
    private var detailDayPart: String?
    private var visorDay: String?
    private var visorDayPart: String?
    private var type: TypeRequestHoliday = TypeRequestHoliday.NEWREQUEST

    /**
     * The six nullable properties are declared without initializers and get null here, so any
     * detail left unset is sent as null.
     */
    init {
        detailDay = null
        visorObservation = null
        detailType = null
        detailDayPart = null
        visorDay = null
        visorDayPart = null
    }

    override suspend fun run(): DomainModel {
        // The optional values map as follows: detailDay to dateFrom1, detailType to dateFrom2,
        // visorDay to dateFrom3, visorObservation to dateTo1, detailDayPart to dateTo2 and
        // visorDayPart to dateTo3.
        return repository.getDomainByHeader(
            HolidaysNoVendorRequest(
                year = year,
                dateFrom1 = detailDay,
                dateFrom2 = detailType,
                dateFrom3 = visorDay,
                dateTo1 = visorObservation,
                dateTo2 = detailDayPart,
                dateTo3 = visorDayPart,
                type = type
            )
        )
    }

    /**
     * Overwrites every field. A null argument sets its field back to null instead of keeping the
     * previous value.
     */
    fun setRequestDetails(
        year: String,
        detailDay: String?,
        visorObservation: String?,
        detailType: String?,
        detailDayPart: String?,
        visorDay: String?,
        visorDayPart: String?,
        type: TypeRequestHoliday
    ) {
        this.year = year
        this.detailDay = detailDay
        this.detailType = detailType
        this.visorDay = visorDay
        this.visorObservation = visorObservation
        this.detailDayPart = detailDayPart
        this.visorDayPart = visorDayPart
        this.type = type
    }
}

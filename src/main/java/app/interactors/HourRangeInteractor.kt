/*
 * Sends an hour range through DomainActionApi.sendDomain. setTimeRange stores two dates and two
 * hours, and run packs them into a RequestSendExcessHoursModel. setTimeRange takes hourTo before
 * hourFrom, so callers must pass arguments in that order or by name. All four values default to
 * empty strings and persist across runs.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import app.domain.request.RequestSendExcessHoursModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class HourRangeInteractor(
        private val repository: DomainActionApi
) : Interactor() {

    private var dateFrom: String = ""
    private var dateTo: String = ""
    private var hourFrom: String = ""
    private var hourTo: String = ""

    override suspend fun run(): DomainModel {
        val request = RequestSendExcessHoursModel(dateTo, dateFrom, hourTo, hourFrom)
        return repository.sendDomain(request)
    }

    fun setTimeRange(dateFrom: String, dateTo: String, hourTo: String, hourFrom: String){
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.hourFrom = hourFrom
        this.hourTo = hourTo
    }
}

/*
 * Sends a commissions calculation to one of three CommissionsApi calls, chosen by which of the
 * four strings from setParameters are filled in.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import app.domain.request.CalculationRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetCalculation internal constructor(private val repository: CommissionsApi) :
        Interactor() {

    private var year = ""
    private var month = ""
    private var place = ""
    private var period = ""

    override suspend fun run(): DomainModel {
        val request: CalculationRequest = CalculationRequest(year, month, place, period)
        // The selector call is used when year or month is empty, when place and period are both
        // empty, or when month is "13" with no period. For example, ("2020","13","X","") goes to
        // selectors.
        return if (year.isEmpty() || month.isEmpty() ||
                (year.isNotEmpty() && month.isNotEmpty() && place.isEmpty() && period.isEmpty()) ||
                (month == "13" && period.isEmpty())) {
            repository.getSelectorForCommissions(request)
        } else {
            // Month "13" with a period replaces the request's month with its monthYear before the
            // by-request call. For example, ("2020","05","X","") falls through to getCommissions.
            if (month == "13" && period.isNotEmpty()) {
                request.month = request.monthYear
                repository.getCommissionsByRequest(request)
            } else {
                repository.getCommissions(request)
            }
        }
    }

    fun setParameters(year: String, month: String, place: String, period: String) {
        this.year = year
        this.month = month
        this.place = place
        this.period = period
    }
}

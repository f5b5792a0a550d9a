/*
 * Fetches variable commissions for a year, month, place and period. setSelection stores the four
 * strings, and run builds a CalculationRequest, then chooses between two repository calls based on
 * the month. The values persist across runs and default to empty strings.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import app.domain.request.CalculationRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class PeriodReportInteractor(
    private val repository: CommissionsApi
) : Interactor() {

    private var year: String = ""
    private var month: String = ""
    private var place: String = ""
    private var period: String = ""

    override suspend fun run(): DomainModel {
        // Matching uses exact string equality. setSelection(y, "13", p, q) routes to
        // getVariableCommissionsAlt, while "12" or "1" go to getVariableCommissions, and "013" is
        // not treated as 13.
        val request = CalculationRequest(year, month, place, period)
        // Month "13" is served by a separate repository call
        return if (month == "13") repository.getVariableCommissionsAlt(request)
        else repository.getVariableCommissions(request)
    }

    fun setSelection(year: String, month: String, place: String, period: String) {
        this.year = year
        this.month = month
        this.place = place
        this.period = period
    }
}

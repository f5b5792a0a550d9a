/*
 * Packs seven string fields into a CommissionsDetailModel and picks one of three detail-commission
 * calls on CommissionsApi, based on month and year. Call setParameters before run, because every
 * field starts empty.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import app.domain.request.CommissionsDetailModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetCalculationByRange internal constructor(private val repository: CommissionsApi) :
        Interactor() {

    private var startDate = ""
    private var endDate = ""
    private var calculationType = ""
    private var monthYear = ""
    private var place = ""
    private var month = ""
    private var year = ""

    override suspend fun run(): DomainModel {
        val request: CommissionsDetailModel = CommissionsDetailModel(
                startDate,
                endDate,
                calculationType,
                monthYear,
                place,
                month,
                year
        )
        // Month "13" is checked first, so year is never parsed in that case. Otherwise year must
        // be an integer string, or toInt throws NumberFormatException. For example, month "05"
        // with year "2019" goes to the 2018 call, and year "2017" goes to the by-range call.
        return if (month == "13") {
            repository.getDetailCommissionsAlt(request)
        } else if (year.toInt() >= 2018) {
            repository.getDetailCommissions2018(request)
        } else {
            repository.getDetailCommissionsByRange(request)
        }
    }

    fun setParameters(
            startDate: String,
            endDate: String,
            calculationType: String,
            monthYear: String,
            place: String,
            month: String,
            year: String
                     ) {
        this.startDate = startDate
        this.endDate = endDate
        this.calculationType = calculationType
        this.monthYear = monthYear
        this.place = place
        this.month = month
        this.year = year
    }
}

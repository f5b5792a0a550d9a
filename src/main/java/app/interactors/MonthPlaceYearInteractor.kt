/*
 * Requests a PDF result for a month, year and place. setYearMonthPlace takes the year first, while
 * run passes month, year and place to getPdfResult by position. All three default to empty strings
 * and persist between runs.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class MonthPlaceYearInteractor(
        private val repository: CommissionsApi
) : Interactor() {

    private var year: String = ""
    private var month: String = ""
    private var place: String = ""

    override suspend fun run(): DomainModel {
        return repository.getPdfResult(month, year, place)
    }

    fun setYearMonthPlace(year: String, month: String, place: String) {
        this.year = year
        this.month = month
        this.place = place
    }

}

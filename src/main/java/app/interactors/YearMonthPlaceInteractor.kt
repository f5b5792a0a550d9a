/*
 * Fetches sales results. setSearch stores year, month and place, and run wraps them in a
 * SalesRequest for getSalesResult. The values default to empty strings and are reused by every run
 * until setSearch is called again.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import app.domain.request.SalesRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class YearMonthPlaceInteractor(
    private val repository: CommissionsApi
) : Interactor() {

    private var year: String = ""
    private var month: String = ""
    private var place: String = ""

    override suspend fun run(): DomainModel {
        val request = SalesRequest(year,month,place)
        return repository.getSalesResult(request)
    }

    fun setSearch(year: String, month: String, place: String) {
        this.year = year
        this.month = month
        this.place = place
    }
}

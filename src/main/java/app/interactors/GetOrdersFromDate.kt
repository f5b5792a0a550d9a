/*
 * Keeps a start date set through setDateFrom and, on run, wraps it in a ClearRequest for the
 * repository's submitDomainB; an unset date goes out empty.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import app.domain.request.ClearRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetOrdersFromDate(
        private val repository: DomainActionApi
) : Interactor() {

    private var dateFrom : String = ""

    override suspend fun run(): DomainModel = repository.submitDomainB(ClearRequest(dateFrom))

    fun setDateFrom(dateFrom : String){
        this.dateFrom = dateFrom
    }
}

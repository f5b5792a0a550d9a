/*
 * Keeps a date set through setDate and, on run, wraps it in a DateRequest for getDomainForList;
 * calling run first sends an empty date.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import app.domain.request.DateRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetSummaryByDate(
        private val repository: RequestDetailApi
) : Interactor() {

    private var date : String = ""

    override suspend fun run(): DomainModel = repository.getDomainForList(DateRequest(date))

    fun setDate(date : String){
        this.date = date
    }
}

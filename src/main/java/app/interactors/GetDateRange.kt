/*
 * Queries DomainQueryApi by a date range and a type. setDateRange stores the three strings and run
 * wraps them, in from, to, type order, in a RequestParticularMatterModel. All three stay empty
 * until setDateRange is called.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import app.domain.request.RequestParticularMatterModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetDateRange internal constructor(private val repository: DomainQueryApi) :
        Interactor() {

    private var dateFrom = ""
    private var dateTo = ""
    private var type = ""

    override suspend fun run(): DomainModel {
        val parameter = RequestParticularMatterModel(dateFrom, dateTo, type)
        return repository.getDomainByParticularMatter(parameter)
    }

    fun setDateRange(dateFrom: String, dateTo: String, type: String) {
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.type = type
    }


}

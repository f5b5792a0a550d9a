/*
 * Requests incidents for one year from FormativeApi. setYear stores the year string and run wraps
 * it in an IncidentRequestModel, and the year stays empty until setYear is called.
 */
package app.interactors

import app.domain.repository.FormativeApi
import app.domain.request.IncidentRequestModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetYearData internal constructor(private val repository: FormativeApi) :
        Interactor() {
    private var year = ""

    override suspend fun run(): DomainModel {
        val parameters = IncidentRequestModel(year)
        return repository.getIncidents(parameters)
    }

    fun setYear(year: String) {
        this.year = year
    }


}

/*
 * Fetches form data for one year. setYear stores the year, and run passes it as visorYear in a
 * FormRequest.
 */
package app.interactors

import app.domain.repository.VariousApi
import app.domain.request.FormRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadByYear(
    private val repository: VariousApi
) : Interactor() {

    /**
     * Stays empty until setYear is called, and keeps its value for later runs.
     */
    private var year: String = ""

    override suspend fun run(): DomainModel {
        return repository.getDomainForForm(FormRequest(visorYear = year))
    }

    fun setYear(year: String) {
        this.year = year
    }
}

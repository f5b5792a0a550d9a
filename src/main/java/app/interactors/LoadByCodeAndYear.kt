/*
 * Fetches a record for a code and year. setCodeAndYear stores both values, and run wraps them in a
 * CodeYearRequest for getMelriRel.
 */
package app.interactors

import app.domain.repository.VariousApi
import app.domain.request.CodeYearRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadByCodeAndYear(
    private val repository: VariousApi
) : Interactor() {

    /**
     * Both fields start empty, so a run before setCodeAndYear sends an empty code and year.
     */
    private var code: String = ""
    private var year: String = ""

    override suspend fun run(): DomainModel {
        return repository.getMelriRel(CodeYearRequest(code, year))
    }

    fun setCodeAndYear(code: String, year: String) {
        this.code = code
        this.year = year
    }
}

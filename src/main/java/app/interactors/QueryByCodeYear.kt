/*
 * Stores a code and a year through setCodeYear, then on run wraps them in a CodeYearRequest for
 * RequestDetailApi.getHolidaysDetail and returns its DomainModel.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import app.domain.request.CodeYearRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryByCodeYear(private val repository: RequestDetailApi): Interactor() {
    private var code = ""
    private var year = ""

    override suspend fun run(): DomainModel {
        // The request is built anew on each run, so it reflects the latest setCodeYear values.
        val codeYearModel = CodeYearRequest(code, year)
        return repository.getHolidaysDetail(codeYearModel)
    }

    fun setCodeYear(code: String, year: String) {
        this.code = code
        this.year = year
    }
}

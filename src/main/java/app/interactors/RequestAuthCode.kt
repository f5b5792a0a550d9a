/*
 * Fetches certificate detail from RequestDetailApi for a code and a year. Both are set together by
 * setCodeYear and wrapped in a CodeYearRequest when run executes, and either one left unset is
 * sent as an empty string.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import app.domain.request.CodeYearRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class RequestAuthCode internal constructor(private val repository: RequestDetailApi) :
        Interactor() {
    private var code = ""
    private var year = ""

    override suspend fun run(): DomainModel {
        val parameters = CodeYearRequest(code, year)
        return repository.getCertificateDetail(parameters)
    }

    fun setCodeYear(code: String, year: String) {
        this.code = code
        this.year = year
    }


}

/*
 * Builds a CodeYearRequest from the stored code and type strings, then passes it to
 * VariousApi.getCancelParticularMatter. setCode should be called before run, because code starts
 * as an empty string.
 */
package app.interactors

import app.domain.repository.VariousApi
import app.domain.request.CodeYearRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetByCode internal constructor(private val repository: VariousApi) :
        Interactor() {
    private var code = ""
    private var type = ""


    override suspend fun run(): DomainModel {
        val request = CodeYearRequest(code, type)
        return repository.getCancelParticularMatter(request)
    }

    fun setCode(code: String) {
        this.code = code
    }

}

/*
 * Fetches detail for a code and type pair. setCodeAndType stores both values, and run wraps them
 * in a CodeTypeRequest for getDomainForDetail.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import app.domain.request.CodeTypeRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class RequestByCodeAndType(
    private val repository: RequestDetailApi
) : Interactor() {

    private var code: String = ""
    private var type: String = ""

    override suspend fun run(): DomainModel {
        // The request receives code first and type second by position, not by name.
        return repository.getDomainForDetail(CodeTypeRequest(code, type))
    }

    fun setCodeAndType(code: String, type: String) {
        this.code = code
        this.type = type
    }
}

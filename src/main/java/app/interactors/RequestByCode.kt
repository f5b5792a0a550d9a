/*
 * Fetches tax percentage detail for a code. setCodeRequest stores the code, and run passes it to
 * getTaxPercentageDetail.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class RequestByCode(
    private val repository: VariousApi
) : Interactor() {

    /**
     * Empty until setCodeRequest is called, and it keeps its value across runs.
     */
    private var codeRequest: String = ""

    override suspend fun run(): DomainModel {
        return repository.getTaxPercentageDetail(codeRequest)
    }

    fun setCodeRequest(codeRequest: String) {
        this.codeRequest = codeRequest
    }
}

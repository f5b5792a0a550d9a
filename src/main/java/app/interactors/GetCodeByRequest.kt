/*
 * Holds a code string and, when run, passes it to the repository's getSeniorSpecialPermitDetail,
 * returning that result as a DomainModel.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetCodeByRequest(
        private val repository: VariousApi
) : Interactor() {

    /**
     * Stays empty until setCodeRequest is called, so running first sends an empty code.
     */
    private var codeRequest : String = ""

    override suspend fun run(): DomainModel = repository.getSeniorSpecialPermitDetail(codeRequest)

    fun setCodeRequest(codeRequest : String){
        this.codeRequest = codeRequest
    }
}

/*
 * Stores a question and answer through setSecureData and, on run, sends them together as a
 * DomainRequest to the repository's getDomainByParams, returning its DomainModel; both stay empty
 * until set.
 */
package app.interactors

import app.domain.repository.SecureQuestionsApi
import app.domain.request.DomainRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class SetSecureQuestion(
        private val repository: SecureQuestionsApi
) : Interactor() {

    private var secureQuestion : String = ""
    private var secureAnswer : String = ""

    override suspend fun run(): DomainModel = repository.getDomainByParams(DomainRequest(secureQuestion, secureAnswer))

     fun setSecureData(secureQuestion : String, secureAnswer : String){
         this.secureQuestion = secureQuestion
         this.secureAnswer = secureAnswer
     }
}

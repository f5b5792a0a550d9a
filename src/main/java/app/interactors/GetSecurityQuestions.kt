/*
 * Takes no inputs; run returns the DomainModel from the repository's getSecureQuestions call, with
 * any exception left to propagate.
 */
package app.interactors

import app.domain.repository.SecureQuestionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetSecurityQuestions(
        private val repository: SecureQuestionsApi
) : Interactor() {

    override suspend fun run(): DomainModel = repository.getSecureQuestions()
}

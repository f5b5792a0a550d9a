/*
 * Takes no inputs; run returns the DomainModel given by the session repository's
 * getLastLoginResult.
 */
package app.interactors

import app.domain.repository.SessionApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetSessionState(
    private val repository: SessionApi
) : Interactor() {

    override suspend fun run(): DomainModel = repository.getLastLoginResult()

}

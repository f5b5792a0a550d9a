/*
 * Returns the login info from getLoginInfo on the injected SessionApi, with no input and no stored
 * state.
 */
package app.interactors

import app.domain.repository.SessionApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class HealthInteractor(
        private val repository: SessionApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getLoginInfo()
    }

}

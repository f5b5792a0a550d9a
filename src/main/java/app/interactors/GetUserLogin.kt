/*
 * Returns the UserLogin from SessionApi, typed as UserLogin rather than DomainModel. run takes no
 * input.
 */
package app.interactors

import app.domain.repository.SessionApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.UserLogin

class GetUserLogin internal constructor(private val repository: SessionApi) : Interactor() {
    override suspend fun run(): UserLogin {
        return repository.getUserLogin()
    }
}

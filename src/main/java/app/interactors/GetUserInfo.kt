/*
 * Takes no inputs; run calls the login repository's login and returns its DomainModel unchanged.
 */
package app.interactors

import app.domain.repository.LoginApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetUserInfo(
    private val repository: LoginApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.login()
    }
}

/*
 * Returns the result of getErteLoanAvailable on the injected LoginApi, with no input and no stored
 * state.
 */
package app.interactors

import app.domain.repository.LoginApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class ProfileInteractor(
        private val repository: LoginApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getErteLoanAvailable()
    }

}

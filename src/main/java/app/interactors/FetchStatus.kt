/*
 * Calls LoginApi.logout on run and returns the DomainModel it yields, with no parameters to set
 * first.
 */
package app.interactors

import app.domain.repository.LoginApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchStatus(private val repository: LoginApi): Interactor() {
    override suspend fun run(): DomainModel = repository.logout()
}

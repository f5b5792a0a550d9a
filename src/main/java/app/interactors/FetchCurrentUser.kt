/*
 * Delegates run to DomainActionApi.loadDomain and returns that DomainModel unchanged, with no
 * state of its own to set first.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchCurrentUser(private val repository: DomainActionApi): Interactor() {
    override suspend fun run(): DomainModel  = repository.loadDomain()
}

/*
 * Returns the result of DomainApi.getDomain directly. run has no parameters and no state to
 * prepare.
 */
package app.interactors

import app.domain.repository.DomainApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetStatus internal constructor(private val repository: DomainApi) : Interactor() {
    override suspend fun run(): DomainModel {
        return repository.getDomain()
    }
}

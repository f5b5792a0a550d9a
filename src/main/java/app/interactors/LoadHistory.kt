/*
 * Returns the result of the query repository's getDomainInfo call, with no input or stored state.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadHistory(private val repository: DomainQueryApi) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getDomainInfo()
    }
}

/*
 * Returns the domain detail from the query repository's getDomainDetail call, with no input and no
 * state of its own.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadAllRecords(private val repository: DomainQueryApi) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getDomainDetail()
    }
}

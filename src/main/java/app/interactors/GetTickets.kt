/*
 * Returns the domain status from DomainQueryApi unchanged. run takes no input, so no setter has to
 * be called first.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetTickets internal constructor(private val repository: DomainQueryApi) :
        Interactor() {
    override suspend fun run(): DomainModel {
        return repository.getDomainStatus()
    }
}

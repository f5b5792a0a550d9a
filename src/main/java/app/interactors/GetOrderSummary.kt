/*
 * Takes no inputs; run returns the DomainModel from the domain-action repository's clearDomain
 * call.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetOrderSummary(
        private val repository: DomainActionApi
) : Interactor() {

    override suspend fun run(): DomainModel = repository.clearDomain()
}

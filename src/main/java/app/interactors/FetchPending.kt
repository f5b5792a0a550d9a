/*
 * Calls ExpressOrderApi.getExpressOrderHistory on run and returns its DomainModel directly, with
 * nothing configured beforehand.
 */
package app.interactors

import app.domain.repository.ExpressOrderApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchPending(private val repository: ExpressOrderApi): Interactor() {
    override suspend fun run(): DomainModel  = repository.getExpressOrderHistory()
}

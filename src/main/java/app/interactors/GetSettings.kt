/*
 * Returns the getInstantProducts result from ExpressOrderApi unchanged. run has no parameters, so
 * no setup is required.
 */
package app.interactors

import app.domain.repository.ExpressOrderApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetSettings internal constructor(private val repository: ExpressOrderApi) :
        Interactor() {
    override suspend fun run(): DomainModel {
        return repository.getInstantProducts()
    }
}

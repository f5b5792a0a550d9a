/*
 * Returns the consumableProducts property of the injected ExpressOrderApi, read on each run with
 * no input.
 */
package app.interactors

import app.domain.repository.ExpressOrderApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class SessionInteractor(
    private val repository: ExpressOrderApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.consumableProducts
    }
}

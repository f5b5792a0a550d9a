/*
 * Returns the result of validateExpressOrder on the express order repository, with no input set
 * before running.
 */
package app.interactors

import app.domain.repository.ExpressOrderApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadSummary(
    private val repository: ExpressOrderApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.validateExpressOrder()
    }
}

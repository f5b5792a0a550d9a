/*
 * Returns the domain summary from DomainQueryApi without parameters, so run needs no setup before
 * it is called.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetProfile internal constructor(private val repository: DomainQueryApi) :
        Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getDomainSummary()
    }


}

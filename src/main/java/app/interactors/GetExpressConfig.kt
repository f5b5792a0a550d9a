/*
 * Takes no inputs; run returns whatever DomainModel the commissions repository's getMobileMode
 * gives back.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetExpressConfig(
        private val repository: CommissionsApi
) : Interactor() {

    override suspend fun run(): DomainModel = repository.getMobileMode()

}

/*
 * Returns the result of getLotteryStores on the injected CommissionsApi unchanged; it takes no
 * input and stores nothing.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class ConfigListInteractor(
        private val repository: CommissionsApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getLotteryStores()
    }

}

/*
 * Returns the full configuration from getConfiguration on the injected ConfigurationApi, with no
 * input and no stored state.
 */
package app.interactors

import app.domain.repository.ConfigurationApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class ConfigInteractor(
        private val repository: ConfigurationApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getConfiguration()
    }

}

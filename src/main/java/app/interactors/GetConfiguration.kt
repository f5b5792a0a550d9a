/*
 * Asks ConfigurationApi for the configuration that matches a boolean flag. enabled defaults to
 * false, so calling run without setEnabled queries with false.
 */
package app.interactors

import app.domain.repository.ConfigurationApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetConfiguration internal constructor(private var configurationRepository: ConfigurationApi) :
        Interactor() {

    private var enabled = false

    override suspend fun run(): DomainModel {
        return configurationRepository.getConfigurationByFlag(enabled)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}

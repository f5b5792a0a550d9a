/*
 * Wraps a configuration model, which may be null, as a single domain result.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DomainModel

data class ConfigurationResult(
        val configurationModel: ConfigurationModel?
) : DomainModel()

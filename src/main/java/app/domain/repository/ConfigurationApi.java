/*
 * Declares configuration reads: two return a ConfigurationResult, and one, chosen by a boolean
 * flag, returns a ConfigurationModel. All three may throw Exception.
 */
package app.domain.repository;

import es.valrelor.portalonce.domain.model.ConfigurationModel;
import es.valrelor.portalonce.domain.model.result.ConfigurationResult;

/**
 * Interfaz de la capa de datos de configuración.
 */
public interface ConfigurationApi {

    ConfigurationResult getConfiguration() throws Exception;

    ConfigurationModel getConfigurationByFlag(boolean flag) throws Exception;

    ConfigurationResult getConfigurationSummary() throws Exception;
}

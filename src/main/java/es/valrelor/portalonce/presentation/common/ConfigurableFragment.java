/*
 * Implementers rebuild their views in setupViews and adapt them to a ConfigurationModel in
 * applyConfiguration.
 */
package es.valrelor.portalonce.presentation.common;

import es.valrelor.portalonce.domain.model.ConfigurationModel;

/**
 * A tab fragment that HomeActivity hands a new configuration to, or asks to set its views up again.
 */
public interface ConfigurableFragment {
    void setupViews();

    void applyConfiguration(ConfigurationModel configuration);
}

package app.domain.repository;

import es.valrelor.portalonce.domain.model.WarningsOnceModel;

/**
 * Interfaz de acceso a datos de avisos.
 */
public interface WarningsOnceApi {

    /**
     * Declared to throw any Exception, so callers have to catch broadly rather than a specific
     * failure type.
     */
    WarningsOnceModel getWarningsOnce() throws Exception;
}

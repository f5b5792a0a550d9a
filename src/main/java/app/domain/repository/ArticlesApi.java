package app.domain.repository;

import es.valrelor.portalonce.domain.model.ArticlesModel;

/**
 * Interfaz de acceso a datos de artículos.
 */
public interface ArticlesApi {

    /**
     * Declared to throw any Exception, so callers have to catch broadly.
     */
    ArticlesModel getArticles() throws Exception;
}

package app.domain.repository;

import es.valrelor.portalonce.domain.model.SelectorListModel;

/**
 * Interfaz de la capa de datos de selector.
 */
public interface SelectorApi {

    SelectorListModel getSelectorList() throws Exception;

    SelectorListModel getDefaultSelectorList() throws Exception;

    /**
     * Filters by a string key. An unknown or empty key is passed through unchecked.
     */
    SelectorListModel getSelectorListByCode(String key) throws Exception;
}

package app.domain.repository;

import es.valrelor.portalonce.domain.model.ErrorModel;
import es.valrelor.portalonce.domain.model.TaxPercentageModel;

/**
 * Interfaz de acceso a datos del porcentaje de retención.
 */
public interface TaxApi {

    TaxPercentageModel getTaxPercentage() throws Exception;

    /**
     * Returns failures as an ErrorModel built from a single string parameter, and can also throw.
     */
    ErrorModel getTaxError(String params) throws Exception;
}

package app.domain.repository;

import es.valrelor.portalonce.domain.model.LiquidationDailyModel;
import es.valrelor.portalonce.domain.model.LiquidationDailyPDFModel;

/**
 * Interfaz de la capa de datos de liquidación.
 */
public interface LiquidationApi {

    /**
     * All parameters arrive as one string. How several values are packed into it is agreed between
     * caller and implementation.
     */
    LiquidationDailyModel getDailyLiquidation(String params) throws Exception;

    LiquidationDailyPDFModel getDailyLiquidationPdf(String params) throws Exception;
}

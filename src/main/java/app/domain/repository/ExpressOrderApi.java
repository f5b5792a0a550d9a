/*
 * Declares express-order operations: reading the order history and the instant and consumable
 * product lists, validating an order, and updating one. Every method may throw Exception.
 */
package app.domain.repository;

import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderUpdateRequest;
import es.valrelor.portalonce.domain.model.ExpressOrderHistoryModel;
import es.valrelor.portalonce.domain.model.ProductConsumableListModel;
import es.valrelor.portalonce.domain.model.ProductInstantListModel;
import es.valrelor.portalonce.domain.model.UpdateExpressOrderModel;
import es.valrelor.portalonce.domain.model.ValidateExpressOrderModel;

/**
 * Interfaz de la capa de datos de pedido express.
 */
public interface ExpressOrderApi {

    ExpressOrderHistoryModel getExpressOrderHistory() throws Exception;

    ValidateExpressOrderModel validateExpressOrder() throws Exception;

    /**
     * The only method here that takes input. Its request type comes from a data-layer api model
     * package rather than from app.domain.request.
     */
    UpdateExpressOrderModel updateExpressOrder(ExpressOrderUpdateRequest request) throws Exception;

    ProductInstantListModel getInstantProducts() throws Exception;

    ProductConsumableListModel getConsumableProducts() throws Exception;
}

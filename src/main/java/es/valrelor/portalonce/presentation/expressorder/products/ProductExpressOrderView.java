/*
 * Screen contract for the express order product pages, fed by the presenter with the instant
 * product data and the list of consumables. Both methods take the same pair: the first builds the
 * pages, and the second is called each time they are refreshed.
 */
package es.valrelor.portalonce.presentation.expressorder.products;

import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel;
import es.valrelor.portalonce.domain.model.ProductInstantExpressDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

/**
 * onProductsLoaded builds the product pages; updateFragments refreshes the pages already built.
 */
public interface ProductExpressOrderView extends BaseView {
    void onProductsLoaded(ProductInstantExpressDataModel productData,
                          ArrayList<ProductConsumableExpressModel> consumableData);

    void updateFragments(ProductInstantExpressDataModel productData,
                         ArrayList<ProductConsumableExpressModel> consumableData);
}

/*
 * View contract for the cart: show an empty cart or confirm a placed order.
 */
package es.valrelor.portalonce.presentation.expressorder.cart;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface CartExpressOrderView extends BaseView {
    void showEmptyCart();

    void showOrderPlaced();
}

/*
 * Sets the presenter field of a CartExpressOrderActivity, for use by injection code.
 */
package es.valrelor.portalonce.presentation.expressorder.cart;

public final class CartExpressOrderActivityInjector {
    public static void injectPresenter(CartExpressOrderActivity instance, CartExpressOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Sets the presenter field of a ProductConsumableFragment, for use by injection code.
 */
package es.valrelor.portalonce.presentation.expressorder.products.consumable;

public final class ProductConsumableFragmentInjector {
    public static void injectPresenter(ProductConsumableFragment instance, ProductConsumablePresenter presenter) {
        instance.presenter = presenter;
    }
}

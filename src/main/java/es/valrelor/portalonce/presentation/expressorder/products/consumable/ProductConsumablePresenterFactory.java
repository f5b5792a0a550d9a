/*
 * Creates a new ProductConsumablePresenter on each call; it needs no dependencies.
 */
package es.valrelor.portalonce.presentation.expressorder.products.consumable;

import injection.InstanceProvider;

public final class ProductConsumablePresenterFactory implements InstanceProvider {
    public static ProductConsumablePresenter newInstance() {
        return new ProductConsumablePresenter();
    }
}

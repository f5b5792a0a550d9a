package es.valrelor.portalonce.presentation.expressorder.products.consumable;

import di.Factory;

public final class ProductConsumablePresenterFactory implements Factory {
    /**
     * Takes no dependencies, so every call returns a new presenter.
     */
    public static ProductConsumablePresenter newInstance() {
        return new ProductConsumablePresenter();
    }
}

/*
 * Presenter for the consumable product screen that adds nothing to BasePresenter; attaching a view
 * triggers no work.
 */
package es.valrelor.portalonce.presentation.expressorder.products.consumable;

import es.valrelor.portalonce.presentation.common.BasePresenter;
import es.valrelor.portalonce.presentation.common.BaseView;

public final class ProductConsumablePresenter extends BasePresenter<BaseView> {
    @Override
    public void onViewAttached() {
    }
}

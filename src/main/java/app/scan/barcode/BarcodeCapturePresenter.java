package app.scan.barcode;

import es.valrelor.portalonce.presentation.common.BasePresenter;

/**
 * The view type is Object, so any view is accepted. Attaching a view does nothing.
 */
public final class BarcodeCapturePresenter extends BasePresenter<Object> {

    @Override
    public void onViewAttached() {

    }
}

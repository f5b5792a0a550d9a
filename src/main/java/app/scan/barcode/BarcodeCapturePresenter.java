package app.scan.barcode;

import es.valrelor.portalonce.presentation.common.BasePresenter;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Works with the plain BaseView. Attaching a view does nothing.
 */
public final class BarcodeCapturePresenter extends BasePresenter<BaseView> {

    @Override
    public void onViewAttached() {

    }
}

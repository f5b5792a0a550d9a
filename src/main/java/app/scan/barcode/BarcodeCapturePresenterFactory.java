package app.scan.barcode;

import v5.a_2;

/**
 * Takes no dependencies and builds a new presenter on every call.
 */
public final class BarcodeCapturePresenterFactory implements a_2 {

    public static
    BarcodeCapturePresenter
    provideBarcodeCapturePresenter() {
        return new BarcodeCapturePresenter();
    }

}

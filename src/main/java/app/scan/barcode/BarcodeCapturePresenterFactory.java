package app.scan.barcode;

import injection.InstanceProvider;

public final class BarcodeCapturePresenterFactory implements InstanceProvider {

    /**
     * Returns a new, argument-free BarcodeCapturePresenter on every call, with nothing cached.
     */
    public static
    BarcodeCapturePresenter
    provideBarcodeCapturePresenter() {
        return new BarcodeCapturePresenter();
    }

}

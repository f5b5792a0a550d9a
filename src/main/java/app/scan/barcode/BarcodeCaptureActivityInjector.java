/*
 * Gives the barcode capture screen its presenter by assigning the activity's field. A null
 * presenter is stored as given.
 */
package app.scan.barcode;

import es.valrelor.portalonce.presentation.scanner.camera.BarcodeCaptureActivity;

public final class BarcodeCaptureActivityInjector {
    public static void injectPresenter(final BarcodeCaptureActivity activity,
                                       final BarcodeCapturePresenter presenter) {
        activity.presenter = presenter;
    }
}

/*
 * Nests the listener that adapts the tracker's detection callback to the capture screen's own
 * callback name.
 */
package barcode;

import com.google.android.gms.vision.barcode.Barcode;

import app.scan.barcode.BarcodeTracker;

/**
 * Contract of the barcode capture screen.
 */
public interface BarcodeCaptureView {

    /**
     * The tracker reports each newly detected barcode through onBarcodeDetected, which the screen
     * receives as onBarcodeScanned.
     */
    interface Listener extends BarcodeTracker.BarcodeUpdateListener {
        void onBarcodeScanned(Barcode barcode);

        /**
         * A default method, so implementers write only onBarcodeScanned and each detection is
         * forwarded unchanged.
         */
        @Override
        default void onBarcodeDetected(final Barcode barcode) {
            onBarcodeScanned(barcode);
        }
    }
}

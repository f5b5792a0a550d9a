/*
 * Receives barcode tracking events and passes only the first sighting of each tracked item on to
 * the hosting screen. The listener comes from casting the given context, so that context must
 * implement BarcodeUpdateListener. Updates, misses and completion are ignored, so the host hears
 * about a barcode once, when it first appears.
 */
package app.scan.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeTracker extends Tracker<Barcode> {

    // region Private Fields

    private BarcodeUpdateListener listener;

    // endregion Private Fields

    BarcodeTracker(final Context context) {
        // Any other context makes construction fail with a RuntimeException, so a tracker never
        // exists without a listener.
        if (context instanceof BarcodeUpdateListener) {
            listener = (BarcodeUpdateListener) context;
        } else {
            throw new RuntimeException("Hosting activity must implement BarcodeUpdateListener");
        }
    }

    @Override
    public void onNewItem(final int id,
                          final Barcode barcode) {
        // The tracking id is not used; only the barcode itself reaches the listener.
        listener.onBarcodeDetected(barcode);
    }

    @Override
    public void onUpdate(final Detector.Detections<Barcode> detections,
                         final Barcode barcode) {
    }

    /**
     * Called when the item is assumed to be gone.
     */
    @Override
    public void onMissing(final Detector.Detections<Barcode> detections) {
    }

    /**
     * Called when the tracker will not longer be used.
     */
    @Override
    public void onDone() {
    }

    public interface BarcodeUpdateListener {
        void onBarcodeDetected(final Barcode barcode);
    }
}

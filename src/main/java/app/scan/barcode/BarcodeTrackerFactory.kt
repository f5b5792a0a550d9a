/*
 * Gives a Mobile Vision MultiProcessor one BarcodeTracker per tracked barcode, and each of them
 * shares the stored context.
 */
package app.scan.barcode

import android.content.Context

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeTrackerFactory (private val context: Context) : MultiProcessor.Factory<Barcode> {

    override fun create(barcode: Barcode): Tracker<Barcode> {
        // The barcode argument is unused, so each tracker receives only the context.
        return BarcodeTracker(context)
    }

}

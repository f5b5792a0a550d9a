/*
 * Runs a camera screen that reads barcodes and hands the reported value back to the calling
 * activity. onCreate attaches the presenter and builds the detector and camera source. It builds
 * them at once when the camera permission is already held, and otherwise asks for the permission
 * through Dexter and builds them once it is granted. The camera preview only starts in onResume,
 * after a Google Play services check; it is stopped in onPause and released in onDestroy. A scan
 * arrives through onBarcodeScanned, which sets RESULT_OK with the value and finishes, while the
 * back button finishes with RESULT_CANCELED.
 */
package es.valrelor.portalonce.presentation.scanner.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import barcode.BarcodeCaptureView
import app.scan.barcode.BarcodeCapturePresenter as BarcodePresenter
import app.scan.barcode.BarcodeTrackerFactory
import barcode.CameraSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.scanner.ScannerResultActivity
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_barcode_capture.*

/**
 * Activity that scans a barcode with the rear camera and returns its value as the result.
 */
class BarcodeCaptureActivity : BaseActivity(), BarcodeCaptureView.Listener {

  @Inject
  lateinit var presenter: BarcodePresenter

  // Null until the permission is held and startCameraSource has run, and set back to null when
  // starting the preview fails; the preview start and onDestroy both check it before touching the
  // camera.
  private var cameraSource: CameraSource? = null
  // Request code given to the Play services error dialog so that its resolution result can be
  // matched by this code.
  private val playServicesRequestCode: Int = 9001
  private val logTag = "Barcode-reader"

  override fun getLayoutId(): Int {
    return R.layout.activity_barcode_capture
  }

  override fun createPresenter(): BasePresenter<BaseView> {
    // The base class expects a presenter of BaseView, so the screen-specific presenter is cast,
    // and the generic part of that cast is not checked at runtime.
    @Suppress("UNCHECKED_CAST")
    return presenter as BasePresenter<BaseView>
  }

  override fun onCreate(icicle: Bundle?) {
    super.onCreate(icicle)

    presenter.attachView(this)

    // Check for the camera permission before accessing the camera.  If the
    // permission is not granted yet, request permission.
    val rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
    // When the permission is granted, the camera source is built now. Otherwise the Dexter
    // callback builds it later, and nothing is built if the user denies.
    if (rc == PackageManager.PERMISSION_GRANTED) {
      startCameraSource(true, false)
    } else {
      requestCameraPermission()
    }

    backButton.setOnClickListener { onBackButtonClick(this, it) }
    setNamePage(getString(R.string.tracking_screen_return_coupon_scanner))
  }

  companion object {
    /**
     * Kept in the companion so the click lambda passes the activity in explicitly; cancelling
     * tells the caller that no barcode was read.
     */
    private fun onBackButtonClick(activity: BarcodeCaptureActivity, view: View) {
      activity.setResult(Activity.RESULT_CANCELED)
      activity.finish()
    }
  }

  /**
   * Creates the barcode detector and the camera source that feeds it.
   */
  @SuppressLint("InlinedApi")
  private fun startCameraSource(
    autoFocus: Boolean,
    useFlash: Boolean) {

    // ALL_FORMATS lets the detector report any barcode symbology it supports.
    val detector = BarcodeDetector.Builder(applicationContext)
      .setBarcodeFormats(Barcode.ALL_FORMATS)
      .build()

    // The factory receives this activity, and the MultiProcessor uses the factory to create a
    // tracker for each barcode the detector finds.
    val barcodeFactory = BarcodeTrackerFactory(this)
    detector.setProcessor(
      MultiProcessor.Builder(barcodeFactory).build())

    val builder = CameraSource.Builder(applicationContext, detector)
      .setFacing(0)
      .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
      .setRequestedPreviewSize(1600, 1600)
      .setRequestedFps(15.0f)

    // This only builds the source; startCameraPreview starts it later from onResume.
    cameraSource = builder.build()
  }

  /**
   * Requests the camera permission through Dexter and creates the camera
   * source once it is granted.
   */
  private fun requestCameraPermission() {
    Dexter.withActivity(this)
      .withPermission(Manifest.permission.CAMERA)
      .withListener(object : PermissionListener {
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
          startCameraSource(true, false)
        }

        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
          // A denial hands the permission error text to showErrorAndFinish rather than leaving the
          // screen open without a camera.
          showErrorAndFinish(getString(R.string.scanner_camera_permission_error), false)
        }

        override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken) {
          // Goes straight on to the system prompt without showing an explanation first.
          token.continuePermissionRequest()
        }
      }).check()
  }

  private fun startCameraPreview() {
    val code =
      GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
    // If Play services is missing or unusable, its error dialog is shown, but the method still
    // goes on and tries to start the preview.
    if (code != ConnectionResult.SUCCESS) {
      val dlg =
        GoogleApiAvailability.getInstance().getErrorDialog(this, code, playServicesRequestCode)
      dlg?.show()
    }

    // While there is no source, for instance while the permission request is pending, no preview
    // starts.
    if (cameraSource != null) {
      try {
        cameraPreview.startWithOverlay(cameraSource, graphicOverlay)
      } catch (e: IOException) {

        // A failed start releases the camera and drops the reference, so onDestroy later skips
        // releasing the preview.
        Log.e(logTag, "Unable to start camera source.", e)
        cameraSource?.release()
        cameraSource = null
      }
    }
  }

  /**
   * Returns the scanned barcode value to the caller and closes the screen.
   */
  override fun onBarcodeScanned(barcode: Barcode) {
    val intent = Intent(this, ScannerResultActivity::class.java)
    // The value is sent under "barcode_key", so the caller must read the same key from the result
    // intent.
    intent.putExtra("barcode_key", barcode.displayValue)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  /**
   * Releases the camera preview.
   */
  override fun onDestroy() {
    super.onDestroy()

    // The preview is released only while a camera source still exists, so it is skipped after a
    // failed start or a denied permission.
    if ((cameraPreview != null) && (cameraSource != null)) {
      cameraPreview.release()
    }
  }

  /**
   * Stops the camera.
   */
  override fun onPause() {
    super.onPause()
    if (cameraPreview != null) {
      cameraPreview.stop()
    }
  }

  /**
   * Starts the camera preview.
   */
  override fun onResume() {
    super.onResume()
    // Runs on every return to the foreground and restarts the preview that onPause stopped.
    startCameraPreview()
  }

  override fun initInjection() {
    appComponent.injectBarcodeCapture(this)
  }
}

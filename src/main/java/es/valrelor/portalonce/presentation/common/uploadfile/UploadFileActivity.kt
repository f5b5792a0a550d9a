package es.valrelor.portalonce.presentation.common.uploadfile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import utils.FileUtils
import app.util.FragmentNavigator
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import java.io.File
import java.io.IOException

/**
 * The UploadFileActivity used to upload the files
 * from the gallery or camera when the file picker intent
 * returns the file selected
 */
abstract class UploadFileActivity : BaseActivity(),
    UploadFileView {

    /**
     * Both request codes double as permission request codes, so onActivityResult and
     * onRequestPermissionsResult share these two values to tell picker from camera.
     */
    private val pickFileRequestCode = 1
    private val cameraRequestCode = 2
    var selectedUri: Uri? = null
        private set
    private var photoFile: File? = null

    /**
     * Uri of the picture taken with the camera
     *
     * @return The picture uri
     */
    var photoUri: Uri? = null
        private set

    /**
     * Opens intent to get file
     */
    private fun launchFilePicker() {
        val pickFile = Intent()
            .setType("*/*")
            .setAction(Intent.ACTION_GET_CONTENT)

        startActivityForResult(
            Intent.createChooser(pickFile, getString(R.string.add_file)),
            pickFileRequestCode
        )
    }

    /**
     * Opens camera to take a picture
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Local shadow of the property; the property is overwritten below even when creation
        // fails, so a stale file from an earlier capture is cleared.
        var photoFile: File? = null
        try {
            photoFile = FileUtils.createImageFile(this)
        } catch (ex: IOException) {
            // without a file the camera is not launched
        }

        this.photoFile = photoFile
        if (photoFile != null) {
            // The authority string must match the FileProvider declared for this package,
            // otherwise getUriForFile throws.
            photoUri = FileProvider.getUriForFile(
                this,
                "es.valrelor.portalonce.provider",
                photoFile
            )
            // With EXTRA_OUTPUT the camera writes into photoFile and returns no data intent, which
            // is why the camera result reads photoFile rather than data.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(takePictureIntent, cameraRequestCode)
        }
    }

    /**
     * Request read storage permission
     */
    private fun requestReadExternalStoragePermission(requestCode: Int) {
        // Both flows request the same permission; only the request code differs, and it decides
        // which launcher runs once it is granted.
        FragmentNavigator.requestPermissions(this, requestCode, this::onRequestPermissionsResult)
    }

    fun requestFilePickPermission() {
        requestReadExternalStoragePermission(pickFileRequestCode)
    }

    fun requestCameraPermission() {
        requestReadExternalStoragePermission(cameraRequestCode)
    }

    /**
     * Called when file has been selected
     *
     * @param path The filePath
     */
    protected abstract fun onFileSelected(path: String?)

    /**
     * Called when file has been captured
     *
     * @param path The file name
     */
    protected abstract fun onFileCaptured(path: String?)

    override fun showUploadSuccess() {
        showMessage(getString(R.string.file_maximum_size_alert))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickFileRequestCode && resultCode == Activity.RESULT_OK) {
            selectedUri = data?.data

            // A null selectedUri (result without data) is still passed on to getFileName.
            onFileSelected(fileManager.getFileName(selectedUri))
        }
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            // photoFile is replaced by whatever processFile returns, so onFileCaptured gets that
            // result's name, or null when no file was created.
            photoFile = photoFile?.let {
                FileUtils.processFile(it, this@UploadFileActivity)
            }

            onFileCaptured(photoFile?.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNamePage(getString(R.string.tracking_screen_management_query_requests_detail))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array means the request was interrupted, so it is treated as not
        // granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            if (requestCode == cameraRequestCode) {
                launchCamera()
            } else if (requestCode == pickFileRequestCode) {
                launchFilePicker()
            }
            return
        }

        // Denied with no rationale to show means the system will not ask again, so the only way
        // out is the app settings screen.
        if (grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_DENIED &&
            !shouldShowRequestPermissionRationale(permissions[0])
        ) {
            modalDialog.showReadStoragePermissionDialog(this) {
                FragmentNavigator.openAppSettings(activity = this)
            }
        }
    }

    fun setPhotoFile(file: File?) {
        this.photoFile = file
    }
}

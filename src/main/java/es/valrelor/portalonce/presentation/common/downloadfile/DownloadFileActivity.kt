/*
 * Base activity for screens that download files. It checks and requests storage permission through
 * FragmentNavigator and posts a notification that opens the saved file. Subclasses pass
 * requestStoragePermission a callback that receives the request code, permissions and results.
 * After saving, they call showDownloadNotification with the file's Uri.
 */
package es.valrelor.portalonce.presentation.common.downloadfile

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import app.util.FragmentNavigator
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.utils.showNotification

abstract class DownloadFileActivity : BaseActivity() {

    /**
     * This code is sent with every permission request made through requestStoragePermission.
     */
    protected val requestCode = 1

    open fun requestStoragePermission(onRequestResult: (Int, Array<String>, IntArray) -> Unit) {
        FragmentNavigator.requestStoragePermission(this, this.requestCode) { code, permissions, results ->
            onRequestResult(code, permissions, results)
        }
    }

    open fun hasStoragePermission(): Boolean {
        return FragmentNavigator.hasStoragePermission(this)
    }

    open fun showDownloadNotification(fileName: String, uri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The MIME type is fixed to PDF, so the chooser lists only apps that handle PDFs.
        intent.setDataAndType(uri, "application/pdf")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update one
        // PendingIntent. FLAG_IMMUTABLE is mandatory when targeting Android 12 or later.
        val openFileIntent = PendingIntent.getActivity(
            this,
            0,
            Intent.createChooser(
                intent,
                getString(R.string.notification_open_file_using)
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        showNotification(this, fileName, getString(R.string.notification_open_file), openFileIntent)
    }
}

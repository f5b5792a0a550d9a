/*
 * Lets the user fetch their CV with a single button. A tap checks storage permission: with it, the
 * presenter is asked for the file at once; without it, the permission is requested and
 * onRequestPermissionsResult starts the same download once it is granted. The presenter answers
 * through showDownloadedFile with a file name and the PDF bytes, which are written to storage and
 * announced by a notification. The presenter is attached to this view in onCreate, before the
 * click listener exists, so no tap can reach it unattached.
 */
package es.valrelor.portalonce.presentation.curriculum

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import app.util.openAppSettings
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.utils.saveBytesToDownloads
import kotlinx.android.synthetic.main.activity_download_curriculum.*
import java.io.File
import javax.inject.Inject

/**
 * Downloads the user's curriculum vitae as a PDF into the app's Downloads folder and shows a
 * notification that opens it.
 */
class DownloadCurriculumActivity : DownloadFileActivity(), DownloadCurriculumView {

    @Inject
    lateinit var presenter: DownloadCurriculumPresenter

    override fun getLayoutId(): Int = R.layout.activity_download_curriculum

    override fun initInjection() = appComponent.injectDownloadCurriculum(this)

    /**
     * Generic types are erased at runtime, so this cast does not check the view type; it lets the
     * base class hold the screen's own presenter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> =
        presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(toolbarDownloadCurriculum)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        buttonDownloadCurriculum.setOnClickListener {
            // Without storage permission the tap only requests it; the download runs on grant.
            if (hasStoragePermission()) {
                presenter.downloadCurriculum()
            } else {
                requestStoragePermission(::onRequestPermissionsResult)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for any other request code are ignored here.
        if (requestCode == this.requestCode) {
            // A denial that can still show a rationale matches neither branch, so nothing happens
            // and the next tap asks again.
            when {
                grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> presenter.downloadCurriculum()
                // A denial with no rationale means "don't ask again", so the dialog offers the app
                // settings instead.
                grantResults[0] == PackageManager.PERMISSION_DENIED &&
                    !shouldShowRequestPermissionRationale(permissions[0]) -> {
                    modalDialog.showStoragePermissionDialog(this) { openAppSettings() }
                }
            }
        }
    }

    /**
     * The toolbar's Up arrow behaves exactly like Back.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showDownloadedFile(name: String, byteArray: ByteArray) {
        // The file goes into the app's own external Downloads folder under the name the presenter
        // chose, and the Uri that saveBytesToDownloads returns is what the notification is given.
        val filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        showDownloadNotification(
            fileName = name,
            uri = saveBytesToDownloads(
                fileName = name,
                data = byteArray,
                context = this,
                file = File(filesDir, name)
            )
        )
    }
}

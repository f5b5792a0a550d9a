/*
 * Shows the user's formative history as a vertical list and downloads an entry's certificate when
 * its icon is tapped. The presenter loads the list and calls back either fillFormativeHistoryData
 * or showEmptyState2. A tap stores the entry in pendingHistory. Once storage permission is held or
 * has been granted, the activity hands that entry to the presenter. The fetched certificate comes
 * back through showError, which writes the file and shows a download notification.
 */
package es.valrelor.portalonce.presentation.formativehistory

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.FormativeHistoryModel
import es.valrelor.portalonce.domain.model.result.FormativeHistoryResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.utils.saveBase64ToDownloads
import app.util.openAppSettings
import kotlinx.android.synthetic.main.activity_formative_history.*
import java.io.File
import javax.inject.Inject

class FormativeHistoryActivity : DownloadFileActivity(), FormativeHistoryView {

    @Inject
    lateinit var formativeHistoryPresenter: FormativeHistoryPresenter

    /** The tapped entry, so the download can resume once the permission result arrives. */
    private var pendingHistory: FormativeHistoryResult? = null

    override fun getLayoutId(): Int = R.layout.activity_formative_history

    override fun initInjection() = appComponent.injectFormativeHistory(this)

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> =
        formativeHistoryPresenter as BasePresenter<BaseView>

    override fun fillFormativeHistoryData(formativeHistory: FormativeHistoryModel) {
        // A new layout manager and adapter are set on every call, so each call replaces any list
        // shown before.
        val linearLayout = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewFormativeHistory.layoutManager = linearLayout
        recyclerViewFormativeHistory.adapter = FormativeHistoryAdapter(
            ArrayList(formativeHistory.formativeHistory),
            this) {
            // Without storage permission the tap only requests it; on grant, the tapped entry is
            // selected and its certificate fetched.
            pendingHistory = it
            if (hasStoragePermission()) {
                formativeHistoryPresenter.selectHistory(it)
            } else {
                // The entry stays in pendingHistory, so the permission result can fetch its
                // certificate without a second tap.
                requestStoragePermission(::onRequestPermissionsResult)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's onViewAttached starts the history request, so the view must be attached
        // before that data can arrive.
        formativeHistoryPresenter.attachView(this)
        setSupportActionBar(toolbarFormativeHistoryDetail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Clears the activity title, so the toolbar shows no title text next to the up arrow.
        title = ""
        setNamePage(getString(R.string.tracking_screen_management_personalData_formativeHistory))
    }

    /**
     * Opens the no-data screen and closes this one, so going back skips an empty list.
     */
    override fun showEmptyState2() {
        navigator.navigateToNoData(this)
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for request codes other than this activity's own are ignored.
        if (requestCode == this.requestCode) {
            // An empty result also counts as granted
            val areAllGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

            when {
                areAllGranted -> pendingHistory?.let { formativeHistoryPresenter.selectHistory(it) }
                // The settings dialog opens only when the first permission was denied and the
                // system will no longer show a rationale. An ordinary denial does nothing, and the
                // entry stays pending.
                grantResults[0] == PackageManager.PERMISSION_DENIED &&
                    !shouldShowRequestPermissionRationale(permissions[0]) -> {
                    modalDialog.showStoragePermissionDialog(this) { openAppSettings() }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The toolbar's up arrow acts the same as the back button.
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Writes the base64 certificate data to the app's own external Downloads folder and then
     * notifies the user.
     */
    override fun showError(filename: String, data: String) {
        // Keeps only the last path segment, so "a/b/cert.pdf" becomes "cert.pdf" and the file
        // cannot be placed outside the folder.
        val name = File(filename).name
        // An empty name, "." or ".." would point at the folder itself or its parent rather than at
        // a file, so nothing is saved.
        if (name.isEmpty() || name == "." || name == "..") return
        val path = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
        val file = saveBase64ToDownloads(name, data, this, path)
        showDownloadNotification(name, file)
    }
}

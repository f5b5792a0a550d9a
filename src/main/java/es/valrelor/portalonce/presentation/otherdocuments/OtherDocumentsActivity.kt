/*
 * Lists documents and saves a chosen one to the app's external Downloads folder. The presenter
 * attached in onCreate fills the list through showDocuments. A tap on a row's download icon is
 * stored in pendingDocument. It then goes straight to the presenter, or waits until the storage
 * permission result arrives. The presenter calls back showDocumentUrl with a file name and Base64
 * data, which is written to disk and announced with a download notification.
 */
package es.valrelor.portalonce.presentation.otherdocuments

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.OtherDocumentsModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.utils.saveBase64ToDownloads
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_other_documents.*
import app.model.document.DocumentResult
import app.util.FragmentNavigator

class OtherDocumentsActivity : DownloadFileActivity(), OtherDocumentsView {

    @Inject
    lateinit var presenter: OtherDocumentsPresenter

    /**
     * The last document tapped, kept so that onRequestPermissionsResult can resume its download
     * once permission is granted. It is never cleared, so a later grant reuses the most recent
     * tap.
     */
    private var pendingDocument: DocumentResult? = null

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun initInjection() {
        appComponent.injectOtherDocuments(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        setNamePage(getString(R.string.tracking_screen_other_documents))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_other_documents
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showError(text: String) {
        errorBanner.text = text
    }

    override fun showDocuments(documents: OtherDocumentsModel) {
        documentList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter is null, which leaves the list empty, when docData, docList or documents is
        // missing.
        documentList.adapter = documents.docData?.docList?.documents?.let {
            OtherDocumentsAdapter(it) { doc ->
                pendingDocument = doc
                if (hasStoragePermission()) {
                    presenter.onDocumentClick(doc)
                } else {
                    requestStoragePermission(::onRequestPermissionsResult)
                }
            }
        }
    }

    override fun showDocumentUrl(fileName: String, data: String) {
        val baseFolder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val destFile = File(baseFolder, fileName)
        // Rejects names that resolve outside the folder. With folder /x/Download and fileName
        // ../a.pdf, the canonical target is /x/a.pdf, which lacks the /x/Download/ prefix, so
        // nothing is written.
        if (!isInsideFolder(baseFolder, destFile)) {
            return
        }
        val documentUri = saveBase64ToDownloads(fileName, data, this, destFile)

        showDownloadNotification(
            fileName,
            documentUri
        )
    }

    private fun isInsideFolder(folder: File?, file: File): Boolean {
        // Trailing separators are trimmed and a single one is appended for the comparison, so a
        // sibling such as /x/Downloads2 does not match /x/Download. A null folder falls back to
        // the canonical current directory.
        val basePath = (folder ?: File("")).canonicalFile.path.trimEnd(File.separatorChar)
        val targetPath = file.canonicalFile.path
        return targetPath.startsWith(basePath + File.separator)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            // Despite the name, this is true when at least one result is not granted. An empty
            // result array counts as not denied and falls through to the retry below.
            val isAllDenied = grantResults.isNotEmpty() && grantResults.any { it != PackageManager.PERMISSION_GRANTED }

            if (isAllDenied) {
                // Permission permanently denied: offer to open the app settings
                if (grantResults[0] == PackageManager.PERMISSION_DENIED
                    && !shouldShowRequestPermissionRationale(permissions[0])
                ) {
                    modalDialog.showStoragePermissionDialog(this) {
                        FragmentNavigator.openSettings(this)
                    }
                }
                return
            }

            // Every result was granted, or none was reported, so the stored tap is resumed.
            pendingDocument?.let { presenter.onDocumentClick(it) }
        }
    }
}

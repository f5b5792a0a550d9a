/*
 * Shows a point-of-sale query screen whose header switches between a download panel and an
 * empty-file warning as the injected presenter reports its result. Tapping the download text
 * checks storage permission first, then either asks the presenter for the file at once or requests
 * permission and resumes in onRequestPermissionsResult. The presenter then calls showError, which
 * writes the Base64 text to the app's external Downloads directory and posts a download
 * notification.
 */
package es.valrelor.portalonce.presentation.pointsalequery

import extensions.hide
import app.util.openAppSettings as navigateSettings
import a3.setClickDescription
import extensions.show
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.utils.saveBase64ToDownloads
import es.valrelor.portalonce.presentation.widget.HeaderView
import java.io.File
import javax.inject.Inject

class PointSaleQueryActivity : DownloadFileActivity(), PointSaleQueryView {

    @Inject
    lateinit var presenter: PointSaleQueryPresenter

    override fun initInjection() {
        appComponent.injectPointSaleQuery(this)
    }

    /**
     * Generic types are erased at runtime, so the cast to BasePresenter<BaseView> always succeeds
     * for this BasePresenter subclass, and the suppression only silences the compile-time warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.activity_point_sale_query


    /**
     * The launching intent must carry a String under extra_title, because a missing or non-String
     * extra makes this cast throw.
     */
    private fun readExtraTitle() = intent.extras?.get("extra_title") as String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar?>(R.id.ac_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        findViewById<HeaderView>(R.id.headerViewPointSale).setTitle(readExtraTitle())
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_pointOfSaleAllocation))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called when the loaded model has no PDF: it puts the warning text in the header and swaps
     * the download panel for the empty-file panel.
     */
    override fun showPointSale(warningTextEmpty: String) {
        val headerViewPointSales = findViewById<HeaderView>(R.id.headerViewPointSale)
        headerViewPointSales.setDescription(warningTextEmpty)
        findViewById<ConstraintLayout>(R.id.clDownloadFile).hide()
        findViewById<ConstraintLayout>(R.id.clEmptyFilePDF).show()
    }

    /**
     * Called when the model does have a PDF: it shows the download panel with its description and
     * spoken description, and routes taps through the permission check.
     */
    override fun showEmpty() {
        findViewById<ConstraintLayout>(R.id.clDownloadFile).show()
        findViewById<ConstraintLayout>(R.id.clEmptyFilePDF).hide()

        val headerViewPointSales = findViewById<HeaderView>(R.id.headerViewPointSale)
        headerViewPointSales.setDescription(
            description = getString(R.string.sale_point_text_description),
            contentDescription = getString(R.string.virtualOffice_pointOfSaleAllocation_subtitle_fileAvailable_voiceover)
        )

        val tvDownloadFilePDF = findViewById<AppCompatTextView>(R.id.tvDownloadFilePDF)
        tvDownloadFilePDF.setClickDescription("descargar")
        tvDownloadFilePDF.setOnClickListener { onDownloadClick(it) }
    }

    /**
     * Called by presenter.downloadFile with the model's filePDF string, which is saved under the
     * title-resource file name in the app-specific Downloads folder; the returned Uri feeds the
     * notification.
     */
    override fun showError(file: String) {
        val fileName = getString(R.string.title_point_sale_query_pdf)
        val filePath = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        val uri = saveBase64ToDownloads(
            fileName = fileName,
            data = file,
            context = this,
            file = filePath
        )
        showDownloadNotification(fileName = fileName, uri = uri)
    }

    private fun onDownloadClick(view: View) {
        // If permission is already held, the download starts at once; otherwise the request
        // callback forwards to onRequestPermissionsResult.
        if (hasStoragePermission()) {
            presenter.downloadFile()
        } else {
            requestStoragePermission { requestCode, permissions, grantResults ->
                onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            // Any non-granted entry blocks the download. Only when the first permission is denied
            // and no rationale may be shown (the user chose not to be asked again) does the dialog
            // offer the app settings screen; otherwise nothing happens.
            if (grantResults.isNotEmpty() && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                        permissions[0]
                    )
                ) {
                    modalDialog.showStoragePermissionDialog(this) {
                        navigateSettings()
                    }
                }
            } else {
                // Every result was granted, so the presenter can hand over the stored file.
                presenter.downloadFile()
            }
        }
    }
}

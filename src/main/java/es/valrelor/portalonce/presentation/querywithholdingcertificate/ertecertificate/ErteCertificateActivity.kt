/*
 * Shows one WithholdingCertificateModel from the launching intent and saves its PDF on request.
 * onCreate attaches itself to ErtePresenter and hands over the certificate, whose text comes back
 * through showError. The download button is gated on storage permission. It makes the presenter
 * build a file name and call showCertificateData, which writes the file and posts a notification.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.utils.saveBase64ToDownloads
import java.io.File
import javax.inject.Inject
import app.util.FragmentNavigator

class ErteCertificateActivity : DownloadFileActivity(), ErteCertificateView {

    companion object {
        const val EXTRA_CERTIFICATE = "extra_certificate"
    }

    @Inject
    lateinit var presenter: ErtePresenter

    /**
     * Reread from the intent on each access. The extra must hold a WithholdingCertificateModel,
     * because casting a missing one to this non-null type throws.
     */
    private val extraCertificate: WithholdingCertificateModel
        get() = intent.getSerializableExtra(EXTRA_CERTIFICATE) as WithholdingCertificateModel

    override fun getLayoutId(): Int = R.layout.activity_erte_certificate

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun initInjection() = appComponent.injectErteCertificate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching first is required because setCertificate calls straight back into the view.
        presenter.attachView(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = "Detalle"
        // This runs before the listener is installed, so the presenter's lateinit model exists
        // before any download click can reach it.
        presenter.setCertificate(extraCertificate)
        setListeners()
        setNamePage(getString(R.string.tracking_screen_management_withholdingCertificate))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setListeners() {
        findViewById<Button>(R.id.downloadCertificateButton).setOnClickListener(this::onDownloadButtonClick)
    }

    private fun onDownloadButtonClick(view: View) {
        if (hasStoragePermission())
            presenter.downloadCertificate()
        else {
            requestStoragePermission { requestCode, permissions, grantResults ->
                onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other request codes are ignored. An empty result array, or one where every permission
        // was granted, falls through to the download branch.
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty() && !grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Only a denial of the first permission that the system will no longer prompt for
                // opens the settings dialog. An ordinary denial does nothing, and the next tap
                // asks again.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                    !shouldShowRequestPermissionRationale(permissions[0])
                ) {
                    modalDialog.showStoragePermissionDialog(this) { FragmentNavigator.goToPermissionSettings(this) }
                }
            } else {
                presenter.downloadCertificate()
            }
        }
    }

    override fun showError(error: String?) {
        findViewById<TextView>(R.id.text_withholding).text = error
    }

    override fun showCertificateData(filename: String, data: String) {
        val downloadedFile = File(
            this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            filename
        )
        // The returned value goes unchanged to showDownloadNotification together with the file
        // name.
        val idFile = saveBase64ToDownloads(filename, data, this@ErteCertificateActivity, downloadedFile)
        showDownloadNotification(filename, idFile)
    }


}

/*
 * Shows the secure-key form instructions passed in the intent and lets the user download the form
 * file through the system DownloadManager. onCreate inflates the view binding, attaches the
 * presenter and sets up the toolbar. It then fills the texts from a SecureKeyHtmlTextsModel read
 * from the extras. Tapping the clickable text first reports the click to the presenter for
 * tracking, then queues the download of the model's fileUrl.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.downloadform

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import app.binding.DownloadFormPmBinding
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import androidx.core.text.HtmlCompat as HtmlFormatter
import javax.inject.Inject
import extensions.setAccessibilityHeading as setAccessibleToolbar
import extensions.setClickableSpan as setClickableText

class DownloadFormPMActivity : BaseActivity() {

  @Inject
  lateinit var presenter: DownloadFormPMPresenter

  private lateinit var binding: DownloadFormPmBinding

  override fun setupView() {
    setContentView(binding.root)
  }

  override fun getLayoutId() = R.layout.activity_download_form_pm

  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> {
    return presenter as BasePresenter<BaseView>
  }

  override fun initInjection() {
    appComponent.injectDownloadFormPM(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // setupView reads the lateinit binding, so it is inflated before super.onCreate. Inflating it
    // afterwards would throw if the base class calls setupView there.
    binding = DownloadFormPmBinding.inflate(layoutInflater)
    super.onCreate(savedInstanceState)
    presenter.attachView(this)
    setupToolbar()
    bindDownloadForm()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  private fun bindDownloadForm() {
    val model = getModelFromIntent()
    // HTML rendering collapses plain newlines, so they become <br/> first. Flag 0 is the legacy
    // parsing mode.
    binding.infoDownloadText.text = HtmlFormatter.fromHtml(
      model.downloadFileText.replace(
        "\n", "<br/>"
      ), 0
    )
    val clickableString = getString(R.string.register_pass_management_download_form)
    binding.downloadFormText.setClickableText(
      clickableString, R.color.northTexasGreen
    ) {
      presenter.trackDownloadClick()
      startDownload(model.fileUrl)
    }
  }

  private fun getModelFromIntent(): SecureKeyHtmlTextsModel {
    // The extra must be present and must be a SecureKeyHtmlTextsModel. A missing key gives null,
    // and casting null to this non-null type throws.
    return intent.extras?.get("extra_file_text") as SecureKeyHtmlTextsModel
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)
    title = getString(R.string.title_procedure_pass_management)
    binding.toolbar.toolbar.setAccessibleToolbar()
  }

  private fun startDownload(url: String?) {
    val request = DownloadManager.Request(Uri.parse(url))
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    // For a URL ending in form.pdf the extension is pdf and the MIME type is application/pdf. The
    // "pdf" fallback is used only when the extension is null.
    val mimetype =
      if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else "pdf"
    request.setMimeType(mimetype)
    // The notification title and the saved file name come from the same guessFileName arguments,
    // so the notification shows the file's name.
    request.setTitle(URLUtil.guessFileName(url, "", mimetype))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
        URLUtil.guessFileName(url, "", mimetype))
    val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    // enqueue returns at once; the system service performs the transfer and shows the completion
    // notification.
    downloadManager.enqueue(request)
  }

  companion object
}

/*
 * Runs a form with two switches whose highlighted text starts a download of a document, a selector
 * of mode codes, and two phone fields. The Save button calls DeiteoPresenter.onSave. The activity
 * gives the presenter getters for the phone texts, both switch states and the selected code. It
 * also implements the DeiteoView callbacks, each of which makes one concrete change: it sets or
 * clears a field error, shows a dialog, changes a view's visibility, or leaves for home. Picking
 * the MODE_OUT_PENDING code shows the phone fields and the form, and any other code hides them and
 * closes the keyboard.
 */
package es.valrelor.portalonce.presentation.deiteo

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.FragmentNavigator
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.SwitchCustom
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject

class DeiteoActivity : BaseActivity(), DeiteoView {

    @Inject
    lateinit var deiteoPresenter: DeiteoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deiteoPresenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbarDeiteo))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // An empty title keeps the toolbar from showing any activity label.
        title = ""
        // Configurar el switch de condiciones
        findViewById<SwitchCustom>(ViewIds.switchConditions).apply {
            // This passes the highlighted text, its color resource and a callback that starts the
            // conditions download.
            setTextSpan(
                getString(R.string.deiteo_conditions_switch_green),
                R.color.northTexasGreen,
                { openConditionsDocument() }
            )
        }
        
        // Configurar el switch de política de telefonía móvil
        findViewById<SwitchCustom>(ViewIds.switchMobilityPolicy).apply {
            setTextSpan(
                getString(R.string.deiteo_mobility_policy_switch_green),
                R.color.northTexasGreen,
                { openMobilityPolicyDocument() }
            )
        }
        
        setupSelector()
        setupListeners()
        setNamePage(getString(R.string.tracking_screen_management_deiteo))
    }
    
    private fun openConditionsDocument() {
        downloadDocument("https://intranet.example/GestionLaboralNomina/Documentacion/Documento_informativo_terminos.docx")
    }
    
    fun openMobilityPolicyDocument() {
        downloadDocument("https://intranet.example/GestionLaboralNomina/Documentacion/Politica_uso_telefonos_moviles.docx")
    }
    
    /**
     * The download goes through the system DownloadManager, so it runs outside this activity and
     * reports its progress in a notification that stays after it finishes. The file name is taken
     * from the URL's last path segment; a URL ending in Guide.docx gives extension docx and file
     * name Guide.docx. That same name is used as the notification title and as the file name in
     * the public Downloads folder.
     */
    private fun downloadDocument(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        
        // 1. Tipo MIME Dinámico
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = if (fileExtension != null) {
             // The extension is looked up in the platform MIME map, which can return null for an
             // unknown extension.
             MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        } else {
             "pdf" // Fallback por defecto
        }
        
        request.setMimeType(mimeType)
        request.setTitle(URLUtil.guessFileName(url, "", mimeType))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        
        // 2. Destino en la carpeta pública de descargas
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, 
            URLUtil.guessFileName(url, "", mimeType)
        )
        
        val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns a download id, which is not kept here, so this screen cannot track or
        // cancel the download.
        dm.enqueue(request)
    }

    private fun setupSelector() {
        findViewById<TextSelectorList>(ViewIds.selectorDeiteo).setListFromFile(FragmentNavigator.loadSelectorItems())
        // Index 0 is selected before setupListeners registers onSelectorChanged, so this first
        // selection does not reach that handler.
        showStepIndex(0)
    }

    private fun setupListeners() {
        findViewById<Button>(ViewIds.btnSave).setOnClickListener { onContinueClicked(it)  }
        findViewById<TextSelectorList>(ViewIds.selectorDeiteo).setListener { onSelectorChanged(it) }
    }
    private fun onContinueClicked(viewId: View?) {
        deiteoPresenter.onSave()
    }
    /**
     * The text is read fresh from the field on every call, with no trimming or validation here.
     */
    override fun getUserCode() = findViewById<TextInputEditText>(ViewIds.etPhone).text.toString()

    override fun getDocument() = findViewById<TextInputEditText>(ViewIds.etPhoneConfirm).text.toString()

    override fun isValid() = findViewById<SwitchCustom>(ViewIds.switchConditions).isChecked2()
    
    override fun isAccepted() = findViewById<SwitchCustom>(ViewIds.switchMobilityPolicy).isChecked2()

    /**
     * With nothing selected this returns an empty string.
     */
    override fun getSelectedCode() = findViewById<TextSelectorList>(ViewIds.selectorDeiteo).
            getElementSelected()?.code.orEmpty()

    override fun createPresenter(): BasePresenter<BaseView> {
        return deiteoPresenter as BasePresenter<BaseView>
    }

    override fun initInjection() {
        appComponent.injectDeiteo(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_deiteo
    }
    /**
     * The view argument is ignored, and the current selection is read from the selector instead.
     */
    private fun onSelectorChanged(viewId: View?) {
        val selector = findViewById<TextSelectorList>(ViewIds.selectorDeiteo)

        selector.getElementSelected()
                ?.let {
                    if (it.code == deiteoPresenter.MODE_OUT_PENDING) {
                        findViewById<TextInputLayout>(ViewIds.tilPhone).visibility = View.VISIBLE
                        findViewById<TextInputLayout>(ViewIds.tilPhoneConfirm).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(ViewIds.layoutDeiteoForm).visibility = View.VISIBLE

                    } else {
                        findViewById<TextInputLayout>(ViewIds.tilPhone).visibility = View.GONE
                        findViewById<TextInputLayout>(ViewIds.tilPhoneConfirm).visibility = View.GONE
                        findViewById<ConstraintLayout>(ViewIds.layoutDeiteoForm).visibility = View.GONE

                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as
                        InputMethodManager
                        // The selector's window token is used to close the soft keyboard, since
                        // the phone fields it was typing into are now hidden.
                        imm.hideSoftInputFromWindow(selector.applicationWindowToken, 0)
                    }
                }
    }

    private fun onErrorDialogConfirmed(dialogInterface: DialogInterface, which: Int) {
        // Confirming the warning dialog ends the screen through onDismissRequested.
        onDismissRequested()
    }
    override fun showLoading() {
        // Puts the empty-field error on the phone field.
        findViewById<TextInputLayout>(ViewIds.tilPhone).error = getString(R.string.error_emptyField)
    }

    override fun showEmptyList() {
        // Puts the phone error on the confirmation field.
        findViewById<TextInputLayout>(ViewIds.tilPhoneConfirm).error = getString(R.string.error_phone)
    }

    override fun showSuccessDialog() {
        modalDialog.showMessage(this, getString(R.string.deiteo_noselected_error))
    }

    override fun hideLoading() {
        // Shows a dialog saying the mobility policy must be accepted.
        modalDialog.showMessage(this, getString(R.string.error_mobilityPolicy_required))
    }

    override fun showCodeError() {
        findViewById<TextInputLayout>(ViewIds.tilPhone).visibility = View.VISIBLE
    }

    override fun navigateBack2() {
        // Clears the errors on both phone fields, so they should be set again after a new check.
        findViewById<TextInputLayout>(ViewIds.tilPhoneConfirm).error = null
        findViewById<TextInputLayout>(ViewIds.tilPhone).error = null
    }

    override fun hideKeyboard3() {
        // Shows a dialog saying the conditions must be accepted.
        modalDialog.showMessage(this, getString(R.string.error_conditions_required))
    }


    override fun showConfirmButton() {
        findViewById<TextInputLayout>(ViewIds.tilPhone).error = getString(R.string.error_phone)
    }

    override fun hideConfirmButton() {
        // Makes the form container visible.
        findViewById<ConstraintLayout>(ViewIds.layoutDeiteoForm).visibility = View.VISIBLE
    }

    override fun clearFields() {
        // Goes to the home screen and finishes this one, so Back does not return to the form.
        navigator.navigateHome(this)
        finish()
    }

    override fun setCode(phone: String) {
        findViewById<TextInputEditText>(ViewIds.etPhone).setText(phone)
    }

    override fun showStepIndex(index: Int) {
        findViewById<TextSelectorList>(ViewIds.selectorDeiteo).selectIndex(index)
    }

    override fun showSummary() {
        findViewById<TextInputLayout>(ViewIds.tilPhoneConfirm).visibility = View.VISIBLE
    }

    override fun showWarning(error: String) {
        // The dialog shows the given error text, and its positive button leads to
        // onErrorDialogConfirmed.
        modalDialog.showPositiveDialog(this, error, {di, which -> onErrorDialogConfirmed(di, which) }, true)
    }

    override fun showDeiteoForm() {
        // Puts the error saying both phone entries must match on the confirmation field.
        findViewById<TextInputLayout>(ViewIds.tilPhoneConfirm).error = getString(R.string.error_phone_equal)
    }

    override fun resetForm() {
        // Puts the empty-field error on the confirmation field.
        findViewById<TextInputLayout>(ViewIds.tilPhoneConfirm).error = getString(R.string.error_emptyField)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home finishes the screen, and the method still returns the default handler's
                // result for every item.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

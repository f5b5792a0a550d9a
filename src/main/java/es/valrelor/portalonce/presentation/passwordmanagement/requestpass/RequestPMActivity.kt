/*
 * Shows the screen where a user asks for a management pass to be sent by SMS or email. The legal
 * text, user data and token come from the starting intent's extras, and the presenter decides
 * which contact options appear. Ticking the checkbox or choosing a radio button asks the presenter
 * to recompute whether the send button is enabled. A send click passes the token and the current
 * choices to the presenter, which later calls showSentDialog. Confirming that dialog opens the
 * register screen and closes this one.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.requestpass

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.core.text.HtmlCompat
import app.binding.RequestPmBinding
import extensions.show
import app.format.DateFormats
import ui.RequestPMView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BaseView
import java.util.Calendar
import javax.inject.Inject

class RequestPMActivity : BaseActivity(), RequestPMView {
    @Inject
    lateinit var presenter: RequestPMPresenter
    private lateinit var binding: RequestPmBinding

    /**
     * Each of these getters reads the intent again on every access. A missing or differently typed
     * extra makes the cast throw.
     */
    val secureKeyHtmlTexts: SecureKeyHtmlTextsModel
        get() = intent.getSerializableExtra(KEY_ID_TEXT) as SecureKeyHtmlTextsModel


    val userPassData: UserPassDataManagementModel
        get() = intent.getSerializableExtra(KEY_ID_DATA_USER) as UserPassDataManagementModel

    /**
     * Nullable here; the two callers below pass an empty string in its place.
     */
    val token: String?
        get() = intent.getStringExtra(KEY_ID_TOKEN)

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun setupView() {
        setContentView(binding.root)
    }

    override fun initInjection() {
        appComponent.injectRequestPM(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_request_pm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before the base class sets the content view
        binding = RequestPmBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // The view is attached before populateData because bindUserData calls showEmailData and
        // showSmsData back on this view.
        presenter.attachView(this)
        setupToolbar()
        populateData()
        bindListeners()
    }

    private fun bindListeners() {
        // Sending needs both the signed checkbox and a chosen method. RadioGroup reports -1 when
        // no button is checked, so each listener reads both conditions fresh from the widgets.
        binding.signRequestCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.updateSendButton(isChecked, binding.methodsRadioGroup.checkedRadioButtonId != -1)
        }

        binding.methodsRadioGroup.setOnCheckedChangeListener { _, _ ->
            presenter.updateSendButton(binding.signRequestCheckBox.isChecked,
                binding.methodsRadioGroup.checkedRadioButtonId != -1)
        }
        binding.sendMethodButton.setOnClickListener {
            // The presenter receives both radio states; it treats SMS as taking precedence if both
            // were true.
            presenter.clickSend(token ?: "",
                binding.smsMethodRadioButton.isChecked,
                binding.emailMethodRadioButton.isChecked,
                binding.signRequestCheckBox.isChecked)
        }
    }

    private fun populateData() {
        setupLegalText()
        // The same dated sentence is used as the checkbox's content description, so accessibility
        // services announce the signing date. It uses the device's current time.
        binding.signRequestText.text =
            getString(R.string.register_pass_management_sign_date, DateFormats.formatWithPattern(Calendar.getInstance().time, DATE_FORMAT_ESP))
        binding.signRequestCheckBox.contentDescription =
            getString(R.string.register_pass_management_sign_date, DateFormats.formatWithPattern(Calendar.getInstance().time, DATE_FORMAT_ESP))
        binding.informationRequestText.text = userPassData.nif
        // Builds the full name from three parts, joined by single spaces.
        binding.nameUserText.text = "${userPassData.name} ${userPassData.firstName} ${userPassData.secondName}"
        presenter.bindUserData(userPassData)
    }

    private fun setupLegalText() {
        // Line breaks become HTML breaks and the placeholder takes the consent URL
        val legalText =
            secureKeyHtmlTexts.secureKeyText.replace("\n", "<br/>").replace("%s", secureKeyHtmlTexts.consentUrl)
        binding.informationText.text = HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.informationText.isClickable = true
        // The whole text view is one click target. A click records the tracking event first, then
        // opens the consent page inside the app rather than in a browser.
        binding.informationText.setOnClickListener {
            presenter.trackLegalClick()
            navigator.openSecureKeyConsent(this, url = secureKeyHtmlTexts.consentUrl, inBrowser = false)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.title_request_electronic_pass_management)
    }

    /**
     * The SMS radio button, its divider and the phone row start hidden. The presenter reveals them
     * only when the user has a phone number.
     */
    override fun showSmsData(data: String) {
        binding.smsMethodRadioButton.show()
        binding.dividerSms.view.show()
        binding.smsDataText.show()
        binding.smsDataText.text = "${getString(R.string.phone)}: $data"
    }

    override fun setSendEnabled(enabled: Boolean) {
        binding.sendMethodButton.isEnabled = enabled
    }

    /**
     * Opens the register screen with the same token, then finishes this screen so it is removed
     * from the back stack.
     */
    fun closeScreen() {
        navigator.openRegisterPM(this, token ?: "")
        finish()
    }

    override fun showSentDialog(data: String) {
        // The wording depends on which radio button is still checked. If neither is checked, the
        // dialog message is empty.
        val message = when {
            binding.smsMethodRadioButton.isChecked -> getString(R.string.pass_manage_sent_phone, data)
            binding.emailMethodRadioButton.isChecked -> getString(R.string.pass_manage_sent_email, data)
            else -> ""
        }

        modalDialog.showPositiveDialog(this,
            message,
            DialogInterface.OnClickListener { dialog, which -> closeScreen() },
            false)
    }

    /**
     * Mirrors showSmsData for the email option, which the presenter reveals only when an email is
     * present.
     */
    override fun showEmailData(data: String) {
        binding.dividerEmail.view.show()
        binding.emailMethodRadioButton.show()
        binding.emailDataText.show()
        binding.emailDataText.text = "${getString(R.string.edit_form_email)}: $data"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_ID_TOKEN = "id_token"
        private const val KEY_ID_TEXT = "id_text"
        private const val KEY_ID_DATA_USER = "id_data_user"
        /**
         * Day, the literal word "de", the full month name, "de" again, and the four-digit year.
         */
        private const val DATE_FORMAT_ESP = "dd 'de' MMMM 'de' yyyy"
    }


}

/*
 * Screen where the user enters a security question and answer, the current password and a new
 * password twice, then submits them to RegisterPMPresenter together with the id_token extra from
 * the launching intent. The activity only gathers text and renders it: the presenter validates and
 * calls back through RegisterPMView, and each validation callback here puts one fixed error string
 * on one input layout through showScrollError. Typing into a field clears that field's error. Text
 * loaded by the presenter fills infoText through showError, and clearInput leaves the screen once
 * registration succeeds.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.registerpass

import android.os.Bundle
import android.view.MenuItem
import app.binding.RegisterPmBinding
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import extensions.hideKeyboardOnDone
import es.valrelor.passwordmanager.core.presentation.extensions.addAfterTextChangedListener as onTextChanged
import extensions.setAccessibilityHeading
import javax.inject.Inject
import androidx.core.text.HtmlCompat

class RegisterPMActivity : BaseActivity(), RegisterPMView {

    companion object

    @Inject
    lateinit var presenter: RegisterPMPresenter

    lateinit var binding: RegisterPmBinding


    override fun initInjection() {
        appComponent.injectRegisterPM(this)
    }

    override fun setupView() {
        setContentView(binding.root)
    }

    override fun getLayoutId() = R.layout.activity_register_pm

    /**
     * Unchecked cast: the injected presenter is handed to the base class typed as
     * BasePresenter<BaseView>.
     */
    override fun createPresenter() = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that setupView, and anything else reached from the
        // base onCreate, finds binding set; reading a lateinit before assignment throws
        // UninitializedPropertyAccessException.
        binding = RegisterPmBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Attached only after binding and the base setup exist, since the presenter's callbacks
        // write into binding views.
        presenter.attachView(this)
        setupToolbar()
        initEmptyHook()
        initListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow, drawn with the cancel icon, behaves like back; any other item goes to the
        // base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_cancel_gray))
        title = getString(R.string.register_pass_management)
        binding.toolbar.toolbar.setAccessibilityHeading()
    }

    private fun initListeners() {
        binding.sendPassButton.setOnClickListener {
            // Only validation in the presenter decides whether anything is sent. A missing
            // id_token extra is passed as an empty string.
            presenter.submitRegistration(
                binding.questionField.text.toString(),
                binding.answerField.text.toString(),
                binding.actualPassField.text.toString(),
                binding.newPassField.text.toString(),
                binding.newPassRepeatField.text.toString(),
                getIdToken() ?: ""
            )
        }

        // Editing a field clears its layout's error, so a message from the last submit does not
        // stay once the user changes the input.
        binding.questionField.onTextChanged { binding.questionLayout.error = "" }
        binding.answerField.onTextChanged { binding.answerLayout.error = "" }
        binding.actualPassField.onTextChanged { binding.actualPassLayout.error = "" }
        binding.newPassField.onTextChanged { binding.newPassLayout.error = "" }
        binding.newPassRepeatField.onTextChanged { binding.newPassRepeatLayout.error = "" }

        binding.questionField.hideKeyboardOnDone()
        binding.answerField.hideKeyboardOnDone()
        binding.actualPassField.hideKeyboardOnDone()
        binding.newPassField.hideKeyboardOnDone()
        binding.newPassRepeatField.hideKeyboardOnDone()
    }

    /**
     * Each validation callback below maps to one field and one message regardless of its name.
     * Here the repeat-password layout gets the length alert, used when that field is non-empty but
     * not 8 characters.
     */
    override fun showRetry2() {
        showScrollError(R.string.alert_size_passNewConfirm, binding.newPassRepeatLayout, binding.scrollView)
    }

    override fun navigateNext() {
        // Empty-field error on the answer layout.
        showScrollError(R.string.error_emptyField, binding.answerLayout, binding.scrollView)
    }

    override fun showConfirmation() {
        showScrollError(R.string.alert_size_passAct, binding.actualPassLayout, binding.scrollView)
    }

    override fun showSuccess() {
        // Empty-field error on the current-password layout.
        showScrollError(R.string.error_emptyField, binding.actualPassLayout, binding.scrollView)
    }

    override fun showLoading() {
        showScrollError(R.string.alert_size_passNew, binding.newPassLayout, binding.scrollView)
    }

    override fun hideLoading() {
        showScrollError(R.string.error_emptyField, binding.newPassRepeatLayout, binding.scrollView)
    }

    override fun showTerms() {
        // Used when both new passwords are 8 characters long but differ.
        showScrollError(R.string.passwordManagement_changePassword_mustMatch, binding.newPassRepeatLayout, binding.scrollView)
    }

    override fun clearForm() {
        showScrollError(R.string.error_emptyField, binding.questionLayout, binding.scrollView)
    }

    override fun showReview() {
        showScrollError(R.string.error_emptyField, binding.newPassLayout, binding.scrollView)
    }

    /**
     * Line breaks become <br/> so the text keeps its breaks once parsed as HTML by HtmlCompat.fromHtml.
     */
    override fun showError(text: String) {
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        binding.infoText.text = HtmlCompat.fromHtml(text.replace("\n", "<br/>"), 0)
    }

    override fun clearInput() {
        // Reached after a successful registration: navigates onward and finishes, so back does not
        // return to the filled form.
        navigator.navigateAfterRegister(this)
        finish()
    }

    /**
     * Null when the launching intent carries no id_token extra.
     */
    fun getIdToken(): String? = intent.getStringExtra("id_token")

    private fun initEmptyHook() {

    }
}

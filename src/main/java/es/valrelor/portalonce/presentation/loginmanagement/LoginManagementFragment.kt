/*
 * Runs a password-or-biometric login screen whose actions go to LoginManagementPresenter, which
 * replies through the LoginManagementView callbacks below. Those callbacks switch between an error
 * layout and a content layout, show dialogs, or navigate elsewhere. initUI, run from
 * onActivityCreated after the presenter is attached, applies the configuration from the arguments,
 * wires the submit paths and then calls checkRemembered. The current biometric prompt is kept in a
 * field so that showMessage can cancel it.
 */
package es.valrelor.portalonce.presentation.loginmanagement

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.portalonce.R.id as ViewIds
import extensions.hideKeyboard
import extensions.setClickableSpan
import com.daltetra.mcmsdk.controllers.Tracker
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel
import es.valrelor.portalonce.presentation.common.BaseFragment3
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.managment.sections.SectionsFragment
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import es.valrelor.portalonce.presentation.widget.HeaderView
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import app.biometric.BiometricUtils
import javax.inject.Inject

class LoginManagementFragment : BaseFragment3(), LoginManagementView {

    companion object {
        /**
         * Stores the configuration under "extra.configuration", the key getConfigurationModel
         * reads back, so the two strings must stay equal.
         */
        fun newInstance(configurationModel: ConfigurationModel): LoginManagementFragment {
            val args = Bundle()
            args.putSerializable("extra.configuration", configurationModel)

            val fragment = LoginManagementFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by injectLoginManagement in onViewReady and must be set before onActivityCreated
     * calls attachView.
     */
    @Inject
    lateinit var presenter: LoginManagementPresenter

    @Inject
    lateinit var biometricUtils: BiometricUtils

    /**
     * Holds the prompt from the latest showFingerprintDialog call and stays null until the first
     * one.
     */
    private var biometricPrompt: BiometricPrompt? = null

//region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_login_management, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching comes before initUI because initUI ends with checkRemembered, whose answer
        // arrives through this view.
        presenter.attachView(this)
        initUI()
    }
//endregion

//region BaseFragment
    override fun onViewReady() {
        getAppComponent().injectLoginManagement(this)
    }

    override fun setupViews() {
        // Here showProgress only shows the content layout and hides the error layout; the
        // presenter call then decides what follows.
        showProgress()
        presenter.showLoginFallback()
    }

    override fun applyConfiguration(configurationModel: ConfigurationModel) {
        presenter.setConfiguration(configurationModel)
    }

    // The base spinner, under the name the presenter calls before each request
    override fun startLoading() = super.showProgress()

    override fun refresh() {
        // Shows the generic menu error dialog and does nothing when the fragment has no context.
        context?.let { modalDialog.showMessage(it, getString(R.string.error_message_menuManagement)) }
    }

    override fun showLoading() {
        context?.let { modalDialog.showMessage(it, getString(R.string.login_message_error)) }
    }

    override fun showNoConnection() {
        context?.let { navigator.showNoConnectionScreen(it) }
    }

    /**
     * Hides the keyboard and cancels any open biometric prompt so that neither stays over the
     * error screen.
     */
    override fun showMessage(title: String, message: String) {
        view?.hideKeyboard()
        biometricUtils.cancelAuthentication(biometricPrompt)

        view?.findViewById<TextView>(ViewIds.tvTitle)?.setText(title)
        view?.findViewById<TextView>(ViewIds.tvMessage)?.setText(message)

        // The error layout and the content layout are shown one at a time; showProgress sets the
        // reverse state.
        val errorLayout = view?.findViewById<View>(ViewIds.errorLayout)
        errorLayout?.visibility = View.VISIBLE
        val contentLayout = view?.findViewById<ConstraintLayout>(ViewIds.contentLayout)
        contentLayout?.visibility = View.GONE
    }

    /**
     * Acts only when the device can authenticate, in which case it shows the fingerprint button,
     * rewrites the header's spoken description and opens the prompt at once; otherwise it changes
     * nothing.
     */
    override fun hideLoading() {
        if (biometricUtils.canAuthenticate()) {
            requireView().findViewById<LinearLayout>(ViewIds.fingerprintButton).visibility = View.VISIBLE
            setHeaderDescription()

            showFingerprintDialog()
        }
    }

    override fun dismissDialog() {
        // Puts the empty-field error on the password input.
        requireView().findViewById<TextInput>(ViewIds.etPassword).showErrorRes(R.string.error_emptyField)
    }

    override fun showEmptyState() {
        // Clears the typed password before opening the secure key screen with an empty string.
        requireView().findViewById<TextInput>(ViewIds.etPassword).setText("")
        context?.let { navigator.navigateSecureKey(it, "") }
    }

    override fun showProgress() {
        val errorLayout = view?.findViewById<View>(ViewIds.errorLayout)
        errorLayout?.visibility = View.GONE
        val contentLayout = view?.findViewById<ConstraintLayout>(ViewIds.contentLayout)
        contentLayout?.visibility = View.VISIBLE
    }

    override fun clearInput() {
        // The tracked user document is cleared even when detached, but navigation to login and
        // finishing the host only happen when a context exists.
        Tracker.getInstance(context).setUserDoc(null)
        context?.let {
            navigator.navigateToLogin(it)
            (activity as HomeActivity).finish()
        }
    }

    override fun showUserPassData(userPassDataManagementModel: UserPassDataManagementModel,
                                  texts: SecureKeyHtmlTextsModel,
                                  token: String) {
        context?.let { navigator.navigateToUserPassData(it, userPassDataManagementModel, texts, token) }
    }

    /**
     * The host configuration is updated before SectionsFragment is added, and the host is expected
     * to be a HomeActivity.
     */
    override fun showSections(menu: List<SectionItemManagement>, configurationModel: ConfigurationModel, showWarningsAlert: Boolean) {
        (activity as HomeActivity).updateConfiguration(configurationModel)
        (activity as HomeActivity).addFragment(SectionsFragment.newInstance(menu as ArrayList<SectionItemManagement>, showWarningsAlert))
    }

    override fun showSecureKeyTexts(fileAndText: SecureKeyHtmlTextsModel) {
        context?.let { navigator.openFileAndText(it, fileAndText) }
    }
//endregion

//region UI Logic
    private fun getConfigurationModel(): ConfigurationModel? {
        // Returns null when there are no arguments or the stored value is not a
        // ConfigurationModel, and initUI then skips applyConfiguration.
        var configurationModel: ConfigurationModel? = null
        val serializable = arguments?.getSerializable("extra.configuration")
        if (serializable is ConfigurationModel) {
            configurationModel = serializable
        }
        return configurationModel
    }

    private fun showFingerprintDialog() {
        // Each call replaces the stored prompt; only the first callback, which the prompt runs on
        // success, has a body.
        biometricPrompt = biometricUtils.authenticateFromFragment(
            this,
            getString(R.string.login_dologin_touchid),
            {
                // Moves to the UI thread before the presenter is called, since its replies touch
                // views.
                requireActivity().runOnUiThread {
                    presenter.loginWithoutPassword()
                }
            },
            {

            },
            {

            }
        )
    }

    private fun initUI() {
        val configurationModel = getConfigurationModel()
        configurationModel?.let {
            applyConfiguration(configurationModel)
        }
        // Environment check: the test password is only prefilled in the dev environment
        if ("pro" == "dev") {
            requireView().findViewById<TextInput>(ViewIds.etPassword).setText("12345678")
        }
        // The fingerprint button reopens the same prompt that hideLoading shows automatically.
        requireView().findViewById<LinearLayout>(ViewIds.fingerprintButton).setOnClickListener {
            onFingerprintButtonClick(it)
        }
        // The button and the keyboard Done action both submit the current password value in the
        // same way.
        requireView().findViewById<Button>(ViewIds.btnNext).setOnClickListener {
            onLoginButtonClick(it)
        }
        requireView().findViewById<TextInput>(ViewIds.etPassword).editText
                ?.setOnEditorActionListener { v, actionId, event ->
                    onPasswordEditorAction(v, actionId, event)
                }
        requireView().findViewById<TextInput>(ViewIds.etPassword).swapEditTextId()
        // Only the underlined part of this text is clickable, and a tap asks the presenter to
        // refresh the user and password data.
        requireView().findViewById<AppCompatTextView>(ViewIds.tvSettingPassManagement).setClickableSpan(
                text = getString(R.string.login_management_setting_pass_underline),
                color = R.color.northTexasGreen) {
            context?.let {
                presenter.refreshUserPassData()
            }
        }
        // Runs last, after the configuration and all listeners are in place, because the presenter
        // may reply at once.
        presenter.checkRemembered()
    }

    private fun setHeaderDescription() {
        val headerText = getString(R.string.management_login_description)
        val buttonTextTemplate = getString(R.string.login_manage_voiceover_button)
        // The fixed " Touch ID  " text fills the placeholder in the voice-over template, which is
        // then appended to the header text for screen readers.
        val buttonText = String.format(buttonTextTemplate, " Touch ID  ")
        val headerContentDescription = "$headerText $buttonText"
        val headerView = requireView().findViewById<HeaderView>(ViewIds.headerView)
        (headerView.getCachedView(ViewIds.headerDescription) as AppCompatTextView)
                .contentDescription = headerContentDescription
    }
//endregion

//region Logic
    private fun onFingerprintButtonClick(clickedView: View) {
        showFingerprintDialog()
    }

    private fun onLoginButtonClick(clickedView: View) {
        view?.hideKeyboard()
        presenter.onPasswordSubmitted(requireView().findViewById<TextInput>(ViewIds.etPassword).value)
    }

    private fun onPasswordEditorAction(v: TextView, actionId: Int, event: KeyEvent): Boolean {
        // Only IME_ACTION_DONE submits; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view?.hideKeyboard()
            presenter.onPasswordSubmitted(requireView().findViewById<TextInput>(ViewIds.etPassword).value)
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }
//endregion
}

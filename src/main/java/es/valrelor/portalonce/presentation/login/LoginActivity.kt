/*
 * A login screen that wires its input fields and buttons to an injected presenter and implements
 * the view methods that presenter calls back. Injection runs through appComponent.injectLogin, and
 * createPresenter hands that same presenter to the base class. onCreate attaches this activity as
 * the view before any listener can fire. A login tap, or "done" on the nickname keyboard, hides
 * the keyboard and calls onLoginClicked. The view methods then switch between the form and an
 * information card, show field errors, or hand off to the navigator or OncePassManager. The
 * biometric prompt appears only when biometricUtils.canAuthenticate() returns true.
 */
package es.valrelor.portalonce.presentation.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.text.HtmlCompat
import app.biometric.BiometricUtils
import com.daltetra.mcmsdk.controllers.Tracker
import es.valrelor.passwordmanager.core.OncePassManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.utils.UrlClickSpan
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginView {

    // Set by initInjection through appComponent.injectLogin. It is lateinit, so reading it before
    // injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var loginPresenter: LoginPresenter

    @Inject
    lateinit var biometricUtils: BiometricUtils

    override fun getLayoutId() = R.layout.activity_login

    override fun initInjection() {
        appComponent.injectLogin(this)
    }

    // The cast is unchecked because generic view types are erased at runtime. It does not fail
    // here, and the base class gets the same instance that onCreate attaches to.
    override fun createPresenter(): BasePresenter<BaseView> {
        @Suppress("UNCHECKED_CAST")
        return loginPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before bindListeners, so that presenter callbacks started by taps already
        // have this activity as their view.
        loginPresenter.attachView(this)
        bindListeners()
        setNamePage(getString(R.string.tracking_screen_login))
    }

    private fun bindListeners() {
        login.setOnClickListener {
            (findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
                val v = it.getChildAt(0)
                v?.hideKeyboard()
            }
            loginPresenter.onLoginClicked()
        }
        // This goes through showKeyboard, which checks canAuthenticate again before opening the
        // biometric prompt.
        login_enable_biometric.setOnClickListener {
            showKeyboard()
        }

        edit_login_nickname.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
                    val v = it.getChildAt(0)
                    v?.hideKeyboard()
                }
                loginPresenter.onLoginClicked()
            }
            // Returning false leaves the action unconsumed, so the keyboard still handles "done"
            // itself after the login call.
            false
        }
        edit_login_password.swapEditTextId()
        edit_login_nickname.swapEditTextId()

        login_signin.setOnClickListener {
            loginPresenter.trackEvent()
            navigator.navigateToNextStep(this)
        }
    }

    private fun showBiometricPopup() {
        val msg = getString(R.string.login_dologin_touchid)
        // Only the error callback does anything. On the UI thread, it passes the current
        // remember-me checkbox state to onRememberChanged. The success and blocked callbacks are
        // empty.
        biometricUtils.authenticateFromActivity(activity = this,
                title = msg, biometricAuthenticationError = { runOnUiThread { loginPresenter.onRememberChanged(initialTokenCheckbox.isChecked) } },
                biometricAuthenticationSucceeded = {},
                biometricAuthenticationBlocked = {})
    }

    override fun clearFields() {
        textReturnVoucher.show()
    }

    override fun navigateToHome() {
        login_version_info.visibility = View.GONE
        login_forms.visibility = View.VISIBLE
    }

    override fun navigateBackToLogin() {
        login_signin.visibility = View.VISIBLE
    }

    override fun getUserName(): String {
        return edit_login_nickname.value
    }

    override fun getPassword(): String {
        return edit_login_password.value
    }

    override fun dismissLoading() {
        edit_login_password.showErrorRes(R.string.error_emptyField)
    }

    // This shows the card and hides the form. navigateToHome does the reverse, so the two methods
    // toggle the same pair of views.
    override fun showCredentials(title: String, message: String) {
        card_title.text = title
        message_center.text = message
        login_version_info.visibility = View.VISIBLE
        login_forms.visibility = View.GONE
    }

    override fun showForgotPassword() {
        initialTokenCheckbox.isChecked = true
    }

    override fun showPasswordError(user: String) {
        edit_login_password.setText(user)
    }

    override fun showRegister() {
        // clearInputs empties the nickname field and the tries label before the external flow
        // starts. The password field is left as it is.
        clearInputs()
        OncePassManager.startForcedUserActivity(this, password)
    }

    override fun showLoginMessage(text: String) {
        tvLefttries.text = text
        tvLefttries.show()
    }

    override fun showLoading() {
        modalDialog.showMessage(this, getString(R.string.login_message_error))
    }

    override fun hideLoading() {
        // The user document is set from password before navigating home, and finish removes this
        // screen from the back stack.
        Tracker.getInstance(this).setUserDoc(password)
        navigator.goToHome(this)
        finish()
    }

    override fun showKeyboard() {
        // When biometric authentication is unavailable, nothing happens, and the biometric button
        // keeps whatever visibility it already had.
        if (biometricUtils.canAuthenticate()) {
            login_enable_biometric.visibility = View.VISIBLE
            showBiometricPopup()
        }
    }

    override fun isRememberMeChecked(): Boolean {
        return initialTokenCheckbox.isChecked
    }

    override fun showTermsError() {
        edit_login_nickname.showErrorRes(R.string.error_emptyField)
    }

    override fun showUserError(text: String) {
        // Generate URLSpans by default
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // FROM_HTML_MODE_LEGACY turns anchors into URLSpans. For example, "Try <a
        // href='x'>here</a>" gives one URLSpan covering "here".
        val spannableString = SpannableString(spanned)

        // We iterate over all the URLSpans
        val urlSpans = spannableString.getSpans(0, spannableString.length,
                URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val link = urlSpan.url
            spannableString.setSpan(
                    UrlClickSpan(link) {
                        dataComponent.setOnLinkAction { loginPresenter.deletePassword() }
                        clearInputs()
                        OncePassManager.startForgetPassActivity(this)
                    },
                    spannableString.getSpanStart(urlSpan),
                    spannableString.getSpanEnd(urlSpan),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Removing the original span leaves only the custom click handler on that range, so
            // the default URL opening does not also happen.
            spannableString.removeSpan(urlSpan)
        }

        // We configure the TextView
        tv_login_message.text = spannableString
        // Without LinkMovementMethod, taps on the clickable spans would not be dispatched.
        tv_login_message.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun clearInputs() {
        edit_login_nickname.setText("")
        tvLefttries.text = ""
        tvLefttries.hide()
    }

    // The checkbox value and phone are forwarded to the blocked-user flow after the nickname and
    // tries label are cleared.
    override fun setRememberMe(isChecked: Boolean, phone: String) {
        clearInputs()
        OncePassManager.startUserBlockedActivity(this, isChecked, password, phone)
    }
}

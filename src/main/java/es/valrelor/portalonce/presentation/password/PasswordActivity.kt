/*
 * Hosts the change-password form. The submit button hands the three field texts to
 * PasswordPresenter, which validates them and calls back into this activity through PasswordView,
 * either to mark fields with errors or to report success. The presenter is injected in
 * initInjection and attached in onCreate, so any click that reaches it already has a view to
 * report to. On success the activity opens the confirmation screen and closes itself.
 */
package es.valrelor.portalonce.presentation.password

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_change_secure_key.*
import views.PasswordView

class PasswordActivity : BaseActivity(), PasswordView {

  @Inject
  lateinit var passwordPresenter: PasswordPresenter

  override fun getLayoutId(): Int {
    return R.layout.activity_change_secure_key
  }

  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> = passwordPresenter as BasePresenter<BaseView>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    passwordPresenter.attachView(this)
    setSupportActionBar(findViewById(R.id.filter_toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeButtonEnabled(true)
    // Left empty so the action bar shows no title next to the up arrow.
    title = ""
    setupSubmitButton()
    setNamePage(getString(R.string.tracking_screen_management_password_change_password))
  }

  private fun setupSubmitButton() {
    findViewById<Button>(R.id.submitButton).setOnClickListener {
      // Runs on every tap with whatever the fields hold at that moment. Nothing is cleared here,
      // so typed text and shown errors stay until the presenter or the user changes them.
      passwordPresenter.submit(actualPasswordInput.text,
        newPasswordInput.text,
        confirmPasswordInput.text)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like the back
    // key.
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun showEmptyCurrentPasswordError() {
    actualPasswordInput.showError(getString(R.string.error_emptyField))
  }

  override fun showEmptyNewPasswordError() {
    newPasswordInput.showError(getString(R.string.error_emptyField))
  }

  override fun showEmptyConfirmPasswordError() {
    confirmPasswordInput.showError(getString(R.string.error_emptyField))
  }

  override fun showCurrentPasswordSizeError() {
    actualPasswordInput.showError(getString(R.string.alert_size_passAct))
  }

  override fun showNewPasswordSizeError() {
    newPasswordInput.showError(getString(R.string.alert_size_passNew))
  }

  override fun showConfirmPasswordSizeError() {
    confirmPasswordInput.showError(getString(R.string.alert_size_passNewConfirm))
  }

  override fun showPasswordMismatchError() {
    // A mismatch is reported on the confirmation field, not on the new-password field.
    confirmPasswordInput.showError(getString(R.string.equals_pass))
  }

  override fun initInjection() {
    appComponent.injectPassword(this)
  }

  override fun onPasswordChanged() {
    // Calling finish after navigating removes the form from the back stack, so going back from the
    // confirmation screen does not return to it.
    navigator.navigateToPasswordChanged(this)
    finish()
  }
}

/*
 * Validates the three password fields and, only when every check passes, sends them to the
 * ChangePassword interactor. All five checks run on each submit instead of stopping at the first
 * failure, so the view can flag every bad field at once. Each check reports its own error through
 * PasswordView. The interactor result comes back in onSuccess, which hides the spinner and then
 * either tracks the change and notifies the view or asks the view to offer a retry.
 */
package es.valrelor.portalonce.presentation.password

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.ModelResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.ChangePassword
import app.tracking.AppTracker as Tracker2
import utils.StringUtils
import views.PasswordView

class PasswordPresenter(private val passwordInteractor: ChangePassword,
                        private val tracking: Tracker2) : BasePresenter<PasswordView>() {

  override fun isGestionaEnabled(): Boolean = enabled

  override fun onViewAttached() {
    // Nothing to do
  }

  fun submit(currentPassword: String, newPassword: String, newPasswordConfirmation: String) {
    // Each check runs even if an earlier one failed; joining them in a single && chain would
    // short-circuit and hide later errors. A blank field can therefore be flagged by both the
    // empty check and the length check.
    val isCurrentPasswordValid = validateCurrentPasswordNotEmpty(currentPassword)
    val isNewPasswordValid = validateNewPasswordNotEmpty(newPassword)
    val isConfirmPasswordValid = validateConfirmNotEmpty(newPasswordConfirmation)
    val isPasswordSizeValid = validatePasswordLengths(currentPassword, newPassword, newPasswordConfirmation)
    val arePasswordsMatching = validatePasswordsMatch(newPassword, newPasswordConfirmation)

    if (isCurrentPasswordValid && isNewPasswordValid && isConfirmPasswordValid && isPasswordSizeValid
      && arePasswordsMatching) {
      callChangePassword(currentPassword, newPassword, newPasswordConfirmation)
    }
  }

  fun callChangePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String) {
    // The spinner shows before the request is queued. The result is only handled later, in
    // onSuccess.
    view.showProgress()
    // The interactor holds the passwords as state, so setPasswords must be called before execute.
    passwordInteractor.setPasswords(currentPassword, newPassword, newPasswordConfirmation)
    execute(passwordInteractor, this::onSuccess)
  }

  private fun onSuccess(result: DomainModel) {
    view.hideProgress()
    (result as ModelResult).run {
      if (this.isSuccess()) {
        tracking.trackPasswordChange()
        view.onPasswordChanged()
      } else {
        view.showRetry()
      }
    }
  }

  fun validateCurrentPasswordNotEmpty(currentPassword: String): Boolean {
    if (currentPassword.isBlank()) {
      view.showEmptyCurrentPasswordError()
      return false
    }
    return true
  }

  fun validateNewPasswordNotEmpty(newPassword: String): Boolean {
    if (newPassword.isBlank()) {
      view.showEmptyNewPasswordError()
      return false
    }
    return true
  }

  fun validateConfirmNotEmpty(newPasswordConfirmation: String): Boolean {
    if (newPasswordConfirmation.isBlank()) {
      view.showEmptyConfirmPasswordError()
      return false
    }
    return true
  }

  fun validatePasswordLengths(currentPassword: String, newPassword: String,
                              newPasswordConfirmation: String): Boolean {
    var passwordValid = true
    // All three fields use the same limit of 8 passed to StringUtils.isValidLength. A failed
    // confirmation returns false at once, but only after the earlier fields have already been
    // flagged.
    if (!StringUtils.isValidLength(currentPassword, 8)) {
      view.showCurrentPasswordSizeError()
      passwordValid = false
    }
    if (!StringUtils.isValidLength(newPassword, 8)) {
      view.showNewPasswordSizeError()
      passwordValid = false
    }
    if (!StringUtils.isValidLength(newPasswordConfirmation, 8)) {
      view.showConfirmPasswordSizeError()
      return false
    }
    return passwordValid
  }

  fun validatePasswordsMatch(newPassword: String, newPasswordConfirmation: String): Boolean {
    return when {
      // This is an exact, case-sensitive String comparison with no trimming, so "abc " and "abc"
      // do not match.
      newPassword != newPasswordConfirmation -> {
        view.showPasswordMismatchError()
        false
      }
      else -> true
    }
  }

  /**
   * It is private and never reassigned, so isGestionaEnabled always returns true.
   */
  private var enabled = true
}

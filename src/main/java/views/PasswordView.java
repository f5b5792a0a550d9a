/*
 * Each field has its own empty error and size error, and a separate mismatch error covers the pair
 * of passwords. onPasswordChanged reports success.
 */
package views;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Password change screen contract: the field errors of the form and the changed outcome.
 */
public interface PasswordView extends BaseView {
  void showEmptyCurrentPasswordError();

  void showEmptyNewPasswordError();

  void showEmptyConfirmPasswordError();

  void showCurrentPasswordSizeError();

  void showNewPasswordSizeError();

  void showConfirmPasswordSizeError();

  void showPasswordMismatchError();

  void onPasswordChanged();
}

/*
 * Two-way login screen contract: getters let the caller read the username, the password and the
 * remember-me box, while the void methods show errors, loading and messages, fill or clear fields
 * and navigate.
 */
package es.valrelor.portalonce.presentation.login;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface LoginView extends BaseView {

    boolean isRememberMeChecked();

    String getUserName();

    String getPassword();

    void showUserError(String message);

    void showPasswordError(String message);

    void showTermsError();

    /**
     * Sets the remember-me state together with the username to show alongside it.
     */
    void setRememberMe(boolean value, String userName);

    void showLoading();

    void hideLoading();

    void showCredentials(String userName, String password);

    void showLoginMessage(String message);

    void navigateToHome();

    void clearFields();

    void showKeyboard();

    void navigateBackToLogin();

    void dismissLoading();

    void showRegister();

    void showForgotPassword();
}

package es.valrelor.portalonce.presentation.passwordmanagement.registerpass;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Callbacks for the password registration screen; the mismatch and invalid password cases have
 * their own methods and carry no message.
 */
public interface RegisterPMView extends BaseView {

    void showConfirmation();

    void showSuccess();

    void showReview();

    void showError(String text);

    void showRetry2();

    void showTerms();

    void clearForm();

    void navigateNext();

    void showPasswordMismatch();

    void showInvalidPassword();
}

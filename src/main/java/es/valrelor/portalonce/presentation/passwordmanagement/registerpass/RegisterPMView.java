package es.valrelor.portalonce.presentation.passwordmanagement.registerpass;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Callbacks for the password registration screen; each field error has its own method and carries
 * no message.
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

    void showLoading();

    void hideLoading();
}

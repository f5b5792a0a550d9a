/*
 * View contract for a multi-step form. The presenter pushes step, loading, button, error and
 * dialog states into the view and reads back the user's input through the getters.
 */
package es.valrelor.portalonce.presentation.deiteo;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface DeiteoView extends BaseView {
    void showStepIndex(int index);

    void showSummary();

    void showLoading();

    void hideLoading();

    void showConfirmButton();

    void hideConfirmButton();

    void showCodeError();

    void showWarning(String message);

    void showDeiteoForm();

    void showSuccessDialog();

    void showEmptyList();

    void navigateBack2();

    void setCode(String code);

    void clearFields();

    void resetForm();

    void hideKeyboard3();

    /**
     * These getters let the presenter pull the current acceptance, document, codes and validity
     * from the form on demand.
     */
    boolean isAccepted();

    String getDocument();

    String getSelectedCode();

    String getUserCode();

    boolean isValid();
}

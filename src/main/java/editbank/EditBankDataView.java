/*
 * The presenter drives this screen: it shows the stored IBAN, one of three error states, and
 * passes an IBAN on to the confirmation step.
 */
package editbank;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for editing the bank account: the current IBAN, its errors and the step to
 * the confirmation screen.
 */
public interface EditBankDataView extends BaseView {
    void showIban(String iban);

    void showChequeError();

    void showBankDataError();

    void showInvalidIban();

    void navigateToConfirm(String iban);

    void hideKeyboard2();
}

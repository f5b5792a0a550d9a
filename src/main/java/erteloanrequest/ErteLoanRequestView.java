/*
 * Callers read the typed amount with getAmount, then answer through the show methods or
 * onRequestSuccess.
 */
package erteloanrequest;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the ERTE loan request: the amount typed, its errors and the result.
 */
public interface ErteLoanRequestView extends BaseView {
    String getAmount();

    void onRequestSuccess();

    void showAmountError();

    void showError(String message);

    void showReplaceAmountDialog(String amount, String date);
}

/*
 * Works in both directions. The getters let the presenter read the form's current values and
 * choices, including hasOtherAccount, isDefault and requiresIban. The show calls send back the
 * lists, the bank data, the accrued amount and one error per failed field. The getters return raw
 * strings, so any parsing is left to the presenter. showAccruedError takes a message text, unlike
 * the field errors, which carry none.
 */
package views;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.BankDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;
import java.util.List;

/**
 * Screen contract for the pay sheet request: the form values the presenter reads, the lists and
 * bank data it fills, the accrued amount and the field errors.
 */
public interface PaySheetRequestView extends BaseView {
    String getPaySheetType();

    String getPaymentMethod();

    String getAmount();

    String getBankDocument();

    String getIban();

    String getAccountNumber();

    String getReference();

    boolean hasOtherAccount();

    boolean isDefault();

    boolean requiresIban();

    void showPaySheetTypes(List<CodeItem> items);

    void showPaymentMethods(List<CodeItem> items);

    void showBankData(BankDataModel bankData);

    void setAccruedAmount(String accrued);

    void showAccruedError(String error);

    void showRequestSuccess();

    void showAccruedPaySheetTypeError();

    void showAccountNumberError();

    void showPaySheetTypeError();

    void showAmountError();

    void showAccountNumberRequired();

    void showBankDocumentError();

    void showIbanError();

    void showInvalidIbanError();
}

package bank;

import es.valrelor.portalonce.domain.model.BankDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the bank data: the data, the edit screen with it, or the cheque error.
 */
public interface BankDataView extends BaseView {
  void showBankData(BankDataModel bankDataModel);

  void onEditBankData(BankDataModel bankDataModel);

  void showChequeError();
}

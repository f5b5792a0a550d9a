package bank;

import es.valrelor.portalonce.domain.model.BankDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract offering both a read-only and an editable display of the same bank data.
 */
public interface BankDataView extends BaseView {
  void showBankData(BankDataModel bankDataModel);

  void showEditableBankData(BankDataModel bankDataModel);

  void hideLoading();
}

/*
 * Screen contract for showing an error message, a NameBankDataModel or a BankDataModel; the error
 * arrives as a plain string.
 */
package tallavex;

import es.valrelor.portalonce.domain.model.BankDataModel;
import es.valrelor.portalonce.domain.model.NameBankDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface TallaVexDataView extends BaseView {
  void showError(String error);

  void showNameBankData(NameBankDataModel nameBankDataModel);

  void showBankData(BankDataModel bankDataModel);
}

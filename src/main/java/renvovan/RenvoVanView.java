package renvovan;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract; amount and date arrive as already formatted strings.
 */
public interface RenvoVanView extends BaseView {
  void hideLoading();

  void showAmount(String amount);

  void showDate(String date);

  void showMessage(String message);
}

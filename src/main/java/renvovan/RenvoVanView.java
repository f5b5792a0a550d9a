package renvovan;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract; the percentages arrive as already formatted strings.
 */
public interface RenvoVanView extends BaseView {
  void onPercentageUpdated();

  void showActualPercentage(String actualIRPF);

  void showPreviousPercentage(String previousIRPF);

  void showInfoText(String info);
}

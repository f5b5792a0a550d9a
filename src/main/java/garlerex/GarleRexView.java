/*
 * Screen contract that can show text and close after a success.
 */
package garlerex;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface GarleRexView extends BaseView {
  void closeOnSuccess();

  void showText(String text);
}

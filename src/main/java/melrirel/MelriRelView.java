/*
 * Screen contract with one method that displays a MelriRelModel.
 */
package melrirel;

import es.valrelor.portalonce.domain.model.MelriRelModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface MelriRelView extends BaseView {
  void showMelriRel(MelriRelModel melriRelModel);
}

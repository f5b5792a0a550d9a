/*
 * Screen contract adding a single navigation call to BaseView.
 */
package splash;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface SplashView extends BaseView {
  void navigateToNext();
}

/*
 * Sets the home activity's presenter field to the given instance, replacing any earlier value.
 */
package home;

import es.valrelor.portalonce.presentation.home.HomeActivity;
import es.valrelor.portalonce.presentation.home.HomePresenter;

public final class HomeActivityInjector {
   public static void injectPresenter(HomeActivity activity, HomePresenter presenter) {
      activity.presenter = presenter;
   }
}

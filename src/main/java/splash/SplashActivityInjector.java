/*
 * Assigns the given SplashPresenter to the activity's splashPresenter field, not a field named
 * presenter.
 */
package splash;

import es.valrelor.portalonce.presentation.splash.SplashActivity;
import es.valrelor.portalonce.presentation.splash.SplashPresenter;

public final class SplashActivityInjector {
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.splashPresenter = presenter;
  }
}

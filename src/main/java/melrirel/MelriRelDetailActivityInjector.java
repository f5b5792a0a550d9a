package melrirel;

import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelPresenter;

/**
 * Sets the activity's melriRelPresenter field, not a field named presenter like other
 * screens.
 */
public final class MelriRelDetailActivityInjector {
  public static void injectPresenter(MelriRelDetailActivity instance,
      MelriRelPresenter melriRelPresenter) {
    instance.melriRelPresenter = melriRelPresenter;
  }
}

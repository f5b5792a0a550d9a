/*
 * Assigns the given PelneTixPresenter directly to the activity's presenter field, overwriting
 * whatever presenter it held before.
 */
package pelnetix;

import es.valrelor.portalonce.presentation.pelnetix.PelneTixActivity;
import es.valrelor.portalonce.presentation.pelnetix.PelneTixPresenter;

public final class PelneTixActivityInjector {
  public static void injectPresenter(PelneTixActivity instance,
      PelneTixPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Assigns the given TallaVexDataPresenter directly to the activity's presenter field, overwriting
 * whatever presenter that field held before.
 */
package tallavex;

import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataActivity;
import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataPresenter;

public final class TallaVexDataActivityInjector {
  public static void injectPresenter(TallaVexDataActivity instance,
      TallaVexDataPresenter presenter) {
    instance.presenter = presenter;
  }
}

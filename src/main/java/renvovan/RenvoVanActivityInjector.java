/*
 * Assigns the given RenvoVanPresenter directly to the activity's presenter field, overwriting
 * whatever presenter it held before.
 */
package renvovan;

import es.valrelor.portalonce.presentation.renvovan.RenvoVanActivity;
import es.valrelor.portalonce.presentation.renvovan.RenvoVanPresenter;

public final class RenvoVanActivityInjector {
  public static void injectPresenter(RenvoVanActivity instance,
      RenvoVanPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Assigns the given GarleRexPresenter to the presenter field of AuthorizationExcessHoursActivity,
 * overwriting whatever the field held.
 */
package garlerex;

import es.valrelor.portalonce.presentation.garlerex.GarleRexPresenter;
import es.valrelor.portalonce.presentation.garlerex.AuthorizationExcessHoursActivity;

public final class GarleRexActivityInjector {
  public static void injectPresenter(AuthorizationExcessHoursActivity instance,
      GarleRexPresenter presenter) {
    instance.presenter = presenter;
  }
}

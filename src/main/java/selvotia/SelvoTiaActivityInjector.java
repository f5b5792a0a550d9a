/*
 * Hands an already built SelvoTiaPresenter to a SelvoTiaActivity by writing its presenter field
 * directly, without a null check.
 */
package selvotia;

import es.valrelor.portalonce.presentation.liquidationreport.products.SelvoTiaActivity;
import es.valrelor.portalonce.presentation.liquidationreport.products.SelvoTiaPresenter;

public final class SelvoTiaActivityInjector {
  public static void injectPresenter(SelvoTiaActivity instance,
      SelvoTiaPresenter presenter) {
    instance.presenter = presenter;
  }
}

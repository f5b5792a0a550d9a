/*
 * Assigns a CommonPresenter, not a screen-specific presenter class, to the detail activity's
 * presenter field, overwriting any earlier value.
 */
package calralio;

import es.valrelor.portalonce.presentation.common.CommonPresenter;
import es.valrelor.portalonce.presentation.calralio.showlotteryproductdetail.CalraLioDetailActivity;

public final class CalraLioDetailActivityInjector {
  public static void injectPresenter(CalraLioDetailActivity instance, CommonPresenter presenter) {
    instance.presenter = presenter;
  }
}

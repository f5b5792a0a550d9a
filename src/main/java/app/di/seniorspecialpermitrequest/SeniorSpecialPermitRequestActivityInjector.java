/*
 * Hands an already built SeniorSpecialPermitRequestPresenter to its activity by writing the
 * activity's field directly. Nothing is constructed here and no null check is made.
 */
package app.di.seniorspecialpermitrequest;

import es.valrelor.portalonce.presentation.seniorspecialpermitrequest.SeniorSpecialPermitRequestActivity;
import es.valrelor.portalonce.presentation.seniorspecialpermitrequest.SeniorSpecialPermitRequestPresenter;

public final class SeniorSpecialPermitRequestActivityInjector {
  public static void injectPresenter(SeniorSpecialPermitRequestActivity instance,
      SeniorSpecialPermitRequestPresenter presenter) {
    instance.seniorSpecialPermitRequestPresenter = presenter;
  }
}

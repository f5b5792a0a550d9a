/*
 * Injects the presenter by assigning it directly to the public field of a
 * SpecialPermitRequestActivity.
 */
package app.injection.specialpermit;

import es.valrelor.portalonce.presentation.specialpermitrequest.SpecialPermitRequestActivity;
import es.valrelor.portalonce.presentation.specialpermitrequest.SpecialPermitRequestPresenter;

public final class SpecialPermitRequestActivityInjector {
  public static void injectMembers(SpecialPermitRequestActivity instance,
      SpecialPermitRequestPresenter specialPermitRequestPresenter) {
    // The field is written from another package, so it must stay public.
    instance.specialPermitRequestPresenter = specialPermitRequestPresenter;
  }
}

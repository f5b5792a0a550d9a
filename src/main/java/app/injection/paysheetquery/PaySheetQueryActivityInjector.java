/*
 * Injects the presenter by assigning it straight to the field of a PaySheetQueryActivity. The
 * field stays at its previous value until this runs.
 */
package app.injection.paysheetquery;

import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryActivity;
import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryPresenter;

public final class PaySheetQueryActivityInjector {
  public static void injectMembers(PaySheetQueryActivity instance,
      PaySheetQueryPresenter paySheetQueryPresenter) {
    // The field is written directly across packages, so it must stay public for this to compile.
    instance.paySheetQueryPresenter = paySheetQueryPresenter;
  }
}

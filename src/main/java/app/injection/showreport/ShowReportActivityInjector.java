/*
 * Injects the presenter by assigning it directly to a public field of ShowReportActivity.
 */
package app.injection.showreport;

import es.valrelor.portalonce.presentation.liquidationreport.showreport.ShowReportActivity;

public final class ShowReportActivityInjector {
  public static void injectMembers(ShowReportActivity instance, ShowReportPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects a ShowPaySheetPresenter into the activity's showPaySheetPresenter field, which is named
 * differently from the presenter field the other screens use.
 */
package es.valrelor.portalonce.presentation.querypaysheet.showpaysheet;

public final class ShowPaySheetActivityMembersInjector {
  public static void injectMembers(ShowPaySheetActivity instance,
      ShowPaySheetPresenter showPaySheetPresenter) {
    instance.showPaySheetPresenter = showPaySheetPresenter;
  }
}

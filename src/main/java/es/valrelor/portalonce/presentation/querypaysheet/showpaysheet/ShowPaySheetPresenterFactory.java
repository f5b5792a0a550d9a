package es.valrelor.portalonce.presentation.querypaysheet.showpaysheet;

import app.interactors.GetPaySheet;
import app.tracking.AppTracker;

public final class ShowPaySheetPresenterFactory implements injection.InstanceProvider {
  /**
   * The argument order must match the ShowPaySheetPresenter constructor: getPaySheet first, then
   * tracker.
   */
  public static ShowPaySheetPresenter create(GetPaySheet getPaySheet,
      AppTracker tracker) {
      return new ShowPaySheetPresenter(getPaySheet, tracker);
  }
}

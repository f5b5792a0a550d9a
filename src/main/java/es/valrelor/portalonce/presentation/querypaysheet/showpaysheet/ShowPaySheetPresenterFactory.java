package es.valrelor.portalonce.presentation.querypaysheet.showpaysheet;

import interactors.GetPaySheet;
import app.tracking.Tracker2;

public final class ShowPaySheetPresenterFactory implements v5.a_2 {
  /**
   * The argument order must match the ShowPaySheetPresenter constructor: getPaySheet first, then
   * tracker.
   */
  public static ShowPaySheetPresenter create(GetPaySheet getPaySheet,
      Tracker2 tracker) {
      return new ShowPaySheetPresenter(getPaySheet, tracker);
  }
}

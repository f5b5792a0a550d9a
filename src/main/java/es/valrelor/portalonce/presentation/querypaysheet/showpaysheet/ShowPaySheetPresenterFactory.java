package es.valrelor.portalonce.presentation.querypaysheet.showpaysheet;

import app.interactors.SettingsInteractor;
import app.tracking.AppTracker;

public final class ShowPaySheetPresenterFactory implements injection.InstanceProvider {
  /**
   * The argument order must match the ShowPaySheetPresenter constructor: the seller-user interactor first, then
   * tracker.
   */
  public static ShowPaySheetPresenter create(SettingsInteractor getPaySheet,
      AppTracker tracker) {
      return new ShowPaySheetPresenter(getPaySheet, tracker);
  }
}

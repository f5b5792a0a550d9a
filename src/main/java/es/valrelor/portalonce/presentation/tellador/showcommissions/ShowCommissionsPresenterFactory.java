package es.valrelor.portalonce.presentation.tellador.showcommissions;

import app.interactors.GetCalculationByRange;
import app.tracking.Tracker2;

public final class ShowCommissionsPresenterFactory implements v5.a_2 {
  /**
   * The argument order must match the ShowCommissionsPresenter constructor: the calculation
   * interactor first, then the tracker.
   */
  public static ShowCommissionsPresenter create(GetCalculationByRange getCalculationByRange,
       Tracker2 tracker) {
    return new ShowCommissionsPresenter(getCalculationByRange,tracker);
  }
}

/*
 * Builds a new ShowCommissionsPresenter on each call to create, passing the GetCalculationByRange
 * interactor first and the tracker second, as received.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions;

import app.interactors.GetCalculationByRange;
import app.tracking.AppTracker;

public final class ShowCommissionsPresenterFactory implements injection.InstanceProvider {
  public static ShowCommissionsPresenter create(GetCalculationByRange getCalculationByRange,
       AppTracker tracker) {
    return new ShowCommissionsPresenter(getCalculationByRange,tracker);
  }
}

/*
 * Creates a new ShowIncidentsPresenter on every static newInstance call, passing the GetYearData
 * interactor and the AppTracker straight to its constructor in that order.
 */
package app.di.queryincidents;

import app.interactors.GetYearData;

import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsPresenter;

import injection.InstanceProvider;
import app.tracking.AppTracker;

public final class ShowIncidentsPresenterFactory implements InstanceProvider<ShowIncidentsPresenter> {
  public static ShowIncidentsPresenter newInstance(GetYearData getYearData, AppTracker tracker) {
    return new ShowIncidentsPresenter(getYearData, tracker);
  }
}

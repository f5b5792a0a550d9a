/*
 * Each create call builds a new RequestsQueryPresenter from a LoadOverview, a SettingsInteractor
 * and an AppTracker, passed to the constructor in that order, with no state kept.
 */
package queryrequests;

import app.interactors.LoadOverview;
import app.interactors.SettingsInteractor;

import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryPresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class RequestsQueryPresenterFactory
implements InstanceProvider {
  public static RequestsQueryPresenter create(LoadOverview loadOverview,
      SettingsInteractor settingsInteractor, AppTracker tracker) {
    return new RequestsQueryPresenter(loadOverview, settingsInteractor, tracker);
  }
}

package queryrequests;

import app.interactors.LoadOverview;
import app.interactors.SettingsInteractor;

import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryPresenter;

import app.tracking.Tracker2;

import app.di.Factory;

/**
 * Builds the requests query presenter from overview loading, settings and tracking dependencies.
 */
public final class RequestsQueryPresenterFactory
implements Factory {
  public static RequestsQueryPresenter create(LoadOverview loadOverview,
      SettingsInteractor settingsInteractor, Tracker2 tracker) {
    return new RequestsQueryPresenter(loadOverview, settingsInteractor, tracker);
  }
}

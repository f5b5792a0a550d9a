package app.di.queryincidents;

import app.interactors.GetYearData;

import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsPresenter;

import injection.InstanceProvider;
import app.tracking.Tracker2;

public final class ShowIncidentsPresenterFactory implements InstanceProvider<ShowIncidentsPresenter> {
  public static ShowIncidentsPresenter newInstance(GetYearData getYearData, Tracker2 tracker) {
    return new ShowIncidentsPresenter(getYearData, tracker);
  }
}

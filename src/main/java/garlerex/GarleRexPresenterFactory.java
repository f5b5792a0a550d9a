package garlerex;

import app.interactors.LoadHistory;
import app.interactors.QueryGarleRex;

import es.valrelor.portalonce.presentation.garlerex.GarleRexPresenter;

import app.tracking.Tracker2;

import app.di.Factory;

/**
 * Builds the presenter from its three collaborators, passed straight to the constructor in the
 * order given here.
 */
public final class GarleRexPresenterFactory
implements Factory {
  public static GarleRexPresenter create(
      QueryGarleRex queryGarleRex, LoadHistory loadHistory,
      Tracker2 tracker) {
    return new GarleRexPresenter(queryGarleRex, loadHistory, tracker);
  }
}

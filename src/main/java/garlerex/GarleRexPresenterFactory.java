/*
 * Each create call builds a new GarleRexPresenter from a QueryGarleRex, a LoadHistory and an
 * AppTracker, passed to the constructor in that order, keeping no state between calls.
 */
package garlerex;

import app.interactors.LoadHistory;
import app.interactors.QueryGarleRex;

import es.valrelor.portalonce.presentation.garlerex.GarleRexPresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class GarleRexPresenterFactory
implements InstanceProvider {
  public static GarleRexPresenter create(
      QueryGarleRex queryGarleRex, LoadHistory loadHistory,
      AppTracker tracker) {
    return new GarleRexPresenter(queryGarleRex, loadHistory, tracker);
  }
}

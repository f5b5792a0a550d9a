package es.valrelor.portalonce.presentation.packagecontrol.showpackages;

import app.tracking.Tracker2;

/**
 * Holds no state; each create call returns a new presenter built only from the tracker.
 */
public final class ShowPackagesPresenterFactory implements v5.a_2 {
  public static ShowPackagesPresenter create(Tracker2 tracker) {
    return new ShowPackagesPresenter(tracker);
  }
}

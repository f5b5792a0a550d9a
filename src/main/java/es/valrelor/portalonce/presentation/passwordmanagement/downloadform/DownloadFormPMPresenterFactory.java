package es.valrelor.portalonce.presentation.passwordmanagement.downloadform;

import app.tracking.Tracker2;

public final class DownloadFormPMPresenterFactory implements v5.a_2 {
  /**
   * Holds no state, so each create call returns a new presenter built only from the tracker.
   */
  public static DownloadFormPMPresenter create(Tracker2 tracker) {
    return new DownloadFormPMPresenter(tracker);
  }
}

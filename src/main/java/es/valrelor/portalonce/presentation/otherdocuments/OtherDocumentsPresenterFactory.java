package es.valrelor.portalonce.presentation.otherdocuments;

import interactors.GetOtherDocumentsInteractor;

import app.tracking.Tracker2;

/**
 * Holds no state, so each create call returns a new presenter.
 */
public final class OtherDocumentsPresenterFactory implements v5.a_2 {
  /**
   * The argument order must match the OtherDocumentsPresenter constructor: tracker first, then the
   * interactor.
   */
  public static OtherDocumentsPresenter create(Tracker2 tracker,
      GetOtherDocumentsInteractor getOtherDocumentsInteractor) {
    return new OtherDocumentsPresenter(tracker, getOtherDocumentsInteractor);
  }
}

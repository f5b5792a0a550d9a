/*
 * Builds a new OtherDocumentsPresenter on each call to create, pairing the tracker with the
 * LoadDefaultData interactor that the constructor receives second.
 */
package es.valrelor.portalonce.presentation.otherdocuments;

import app.interactors.LoadDefaultData;

import app.tracking.AppTracker;

public final class OtherDocumentsPresenterFactory implements injection.InstanceProvider {
  public static OtherDocumentsPresenter create(AppTracker tracker,
      LoadDefaultData getOtherDocumentsInteractor) {
    return new OtherDocumentsPresenter(tracker, getOtherDocumentsInteractor);
  }
}

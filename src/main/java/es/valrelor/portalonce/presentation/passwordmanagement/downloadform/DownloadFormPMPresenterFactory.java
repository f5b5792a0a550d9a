/*
 * Creates a new DownloadFormPMPresenter on each call to create, with the given tracker as its only
 * dependency.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.downloadform;

import app.tracking.AppTracker;

public final class DownloadFormPMPresenterFactory implements injection.InstanceProvider {
  public static DownloadFormPMPresenter create(AppTracker tracker) {
    return new DownloadFormPMPresenter(tracker);
  }
}

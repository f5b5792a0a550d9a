/*
 * Creates a new ShowPackagesPresenter on each call to create, with the given tracker as its only
 * dependency.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackages;

import app.tracking.AppTracker;

public final class ShowPackagesPresenterFactory implements injection.InstanceProvider {
  public static ShowPackagesPresenter create(AppTracker tracker) {
    return new ShowPackagesPresenter(tracker);
  }
}

/*
 * Despite the file's name, create builds and returns a new PackageControlListPresenter, taking
 * only the tracker.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackageslist;

import app.tracking.AppTracker;

public final class ShowPackagesListPresenterFactory implements injection.InstanceProvider {
  public static PackageControlListPresenter create(AppTracker tracker) {
    return new PackageControlListPresenter(tracker);
  }
}

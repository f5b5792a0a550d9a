package es.valrelor.portalonce.presentation.packagecontrol.showpackageslist;

import app.tracking.Tracker2;

public final class ShowPackagesListPresenterFactory implements v5.a_2 {
  /**
   * Returns a PackageControlListPresenter, not a ShowPackagesList type, so callers must expect
   * that class.
   */
  public static PackageControlListPresenter create(Tracker2 tracker) {
    return new PackageControlListPresenter(tracker);
  }
}

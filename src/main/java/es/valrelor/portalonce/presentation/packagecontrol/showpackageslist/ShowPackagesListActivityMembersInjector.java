/*
 * Injects the list screen's PackageControlListPresenter by assigning it directly to the activity's
 * presenter field.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackageslist;

public final class ShowPackagesListActivityMembersInjector {
  public static void injectMembers(ShowPackagesListActivity instance,
      PackageControlListPresenter packageControlListPresentePresenter) {
    instance.presenter = packageControlListPresentePresenter;
  }
}

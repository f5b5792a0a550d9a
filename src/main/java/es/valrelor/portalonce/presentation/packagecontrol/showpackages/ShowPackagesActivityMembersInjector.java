/*
 * Injects a ShowPackagesPresenter by writing it into the activity's presenter field; nothing else
 * on the activity is touched.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackages;

public final class ShowPackagesActivityMembersInjector {
  public static void injectMembers(ShowPackagesActivity instance,
      ShowPackagesPresenter showPackagesPresente) {
    instance.presenter = showPackagesPresente;
  }
}

/*
 * Injects a PortalWebPresenter by assigning it directly to the fragment's presenter field.
 */
package es.valrelor.portalonce.presentation.portalweb;

public final class PortalWebFragmentMembersInjector {
  public static void injectMembers(PortalWebFragment instance,
      PortalWebPresenter portalWebPresenter) {
    instance.presenter = portalWebPresenter;
  }
}

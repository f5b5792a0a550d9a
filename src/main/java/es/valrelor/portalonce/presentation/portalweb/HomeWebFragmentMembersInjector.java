/*
 * Injects a HomeWebPresenter by assigning it directly to the fragment's presenter field.
 */
package es.valrelor.portalonce.presentation.portalweb;

public final class HomeWebFragmentMembersInjector {
  public static void injectMembers(HomeWebFragment instance,
      HomeWebPresenter homeWebPresenter) {
    instance.presenter = homeWebPresenter;
  }
}

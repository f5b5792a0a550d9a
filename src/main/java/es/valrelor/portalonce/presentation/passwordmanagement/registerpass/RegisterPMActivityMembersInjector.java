/*
 * Injects a RegisterPMPresenter by assigning it directly to the activity's presenter field.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.registerpass;

public final class RegisterPMActivityMembersInjector {
  public static void injectMembers(RegisterPMActivity instance,
      RegisterPMPresenter registerPMPresenter) {
    instance.presenter = registerPMPresenter;
  }
}

/*
 * Builds a new RegisterPMPresenter on each call to create, forwarding the password-recovery
 * interactor, the management-pass interactor and the tracker in the order the constructor takes
 * them.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.registerpass;

import app.interactors.GetManagementPass;
import app.interactors.RecoverPassword;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class RegisterPMPresenterFactory implements InstanceProvider {
  public static RegisterPMPresenter create(RecoverPassword recoverPassword,
      GetManagementPass getManagementPass,
      AppTracker tracker) {
    return new RegisterPMPresenter(recoverPassword, getManagementPass, tracker);
    }
}

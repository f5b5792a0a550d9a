package es.valrelor.portalonce.presentation.passwordmanagement.registerpass;

import app.interactors.GetManagementPass;
import app.interactors.RecoverPassword;
import app.tracking.Tracker2;

import v5.a_2;

/**
 * Holds no state, so each create call returns a separate presenter.
 */
public final class RegisterPMPresenterFactory implements a_2 {
  /**
   * The argument order must match the RegisterPMPresenter constructor: recoverPassword,
   * getManagementPass, then tracker.
   */
  public static RegisterPMPresenter create(RecoverPassword recoverPassword,
      GetManagementPass getManagementPass,
      Tracker2 tracker) {
    return new RegisterPMPresenter(recoverPassword, getManagementPass, tracker);
    }
}

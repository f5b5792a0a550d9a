package es.valrelor.portalonce.presentation.portalweb;

import app.interactors.LoginUser;

import v5.a_2;

public final class PortalWebPresenterFactory implements a_2 {
  /**
   * Holds no state, so each create call returns a new presenter built only from loginUser.
   */
  public static PortalWebPresenter create(LoginUser loginUser) {
    return new PortalWebPresenter(loginUser);
  }
}

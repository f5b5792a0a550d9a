/*
 * Creates a new PortalWebPresenter on each call to create, with the LoginUser interactor as its
 * only dependency.
 */
package es.valrelor.portalonce.presentation.portalweb;

import app.interactors.LoginUser;

import injection.InstanceProvider;

public final class PortalWebPresenterFactory implements InstanceProvider {
  public static PortalWebPresenter create(LoginUser loginUser) {
    return new PortalWebPresenter(loginUser);
  }
}

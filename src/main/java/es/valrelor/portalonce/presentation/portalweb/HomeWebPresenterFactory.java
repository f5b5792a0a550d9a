package es.valrelor.portalonce.presentation.portalweb;

import app.interactors.FetchDetails;
import app.interactors.LoadLatest;
import app.interactors.LoginUser;

public final class HomeWebPresenterFactory implements injection.InstanceProvider {
  /**
   * The argument order must match the HomeWebPresenter constructor: loginUser, fetchDetails, then
   * loadLatest.
   */
  public static HomeWebPresenter create(LoginUser loginUser,
      FetchDetails fetchDetails,
      LoadLatest loadLatest) {
    return new HomeWebPresenter(loginUser, fetchDetails, loadLatest);
  }
}

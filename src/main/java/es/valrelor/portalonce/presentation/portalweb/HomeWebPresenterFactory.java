package es.valrelor.portalonce.presentation.portalweb;

import app.interactors.FetchDetails;
import app.interactors.LoadLatest;
import app.interactors.LoginUser;

public final class HomeWebPresenterFactory implements injection.InstanceProvider {
  /**
   * The argument order must match the HomeWebPresenter constructor: loginUser, loadLatest, then
   * fetchDetails.
   */
  public static HomeWebPresenter create(LoginUser loginUser,
      FetchDetails fetchDetails,
      LoadLatest loadLatest) {
    return new HomeWebPresenter(loginUser, loadLatest, fetchDetails);
  }
}

/*
 * Each create call builds a new SplashPresenter from a GetSessionState, a FetchStatus and a
 * LoginUser, passed in that order, with no tracker and no state kept.
 */
package splash;

import app.interactors.FetchStatus;
import app.interactors.GetSessionState;
import app.interactors.LoginUser;

import es.valrelor.portalonce.presentation.splash.SplashPresenter;

import injection.InstanceProvider;

public final class SplashPresenterFactory implements InstanceProvider {
  public static SplashPresenter create(GetSessionState getSessionState, FetchStatus fetchStatus,
      LoginUser loginUser) {
    return new SplashPresenter(getSessionState, fetchStatus, loginUser);
  }
}

/*
 * Builds a LoginPresenter from the login use case, a details fetcher, a health interactor and the
 * tracker; each static create call returns its own new presenter.
 */
package es.valrelor.portalonce.presentation.login;

import app.interactors.FetchDetails;
import app.interactors.HealthInteractor;
import app.interactors.LoginUser;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class LoginPresenterFactory implements InstanceProvider {

    public static LoginPresenter create(LoginUser loginUseCase, FetchDetails fetchDetails, HealthInteractor healthInteractor, AppTracker trackingInteractor) {
        return new LoginPresenter(loginUseCase, fetchDetails, healthInteractor, trackingInteractor);
    }
}

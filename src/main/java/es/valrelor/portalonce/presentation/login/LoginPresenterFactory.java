package es.valrelor.portalonce.presentation.login;

import app.interactors.FetchDetails;
import app.interactors.HealthInteractor;
import app.interactors.LoginUser;
import app.tracking.Tracker2;

import di.InjectionFactory;

/**
 * Creates the login presenter from the login, details, health and tracking use cases.
 */
public final class LoginPresenterFactory implements InjectionFactory {

    /**
     * The four dependencies go to the constructor in this exact order.
     */
    public static LoginPresenter create(LoginUser loginUseCase, FetchDetails fetchDetails, HealthInteractor healthInteractor, Tracker2 trackingInteractor) {
        return new LoginPresenter(loginUseCase, fetchDetails, healthInteractor, trackingInteractor);
    }
}

/*
 * Builds a MenuPresenter from the login use case, the password saver and the tracker; each create
 * call returns a new presenter instance.
 */
package es.valrelor.portalonce.presentation.menu;

import app.interactors.LoginUser;
import app.interactors.SavePassword;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class MenuPresenterFactory implements InstanceProvider {

    public static MenuPresenter create(LoginUser loginUseCase, SavePassword savePasswordUseCase, AppTracker trackingInteractor) {
        return new MenuPresenter(loginUseCase, savePasswordUseCase, trackingInteractor);
    }
}

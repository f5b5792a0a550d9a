package es.valrelor.portalonce.presentation.menu;

import app.interactors.LoginUser;
import app.interactors.SavePassword;
import app.tracking.Tracker2;

import di.InjectionFactory;

/**
 * Creates the menu presenter from the login, save password and tracking use cases, in constructor
 * order.
 */
public final class MenuPresenterFactory implements InjectionFactory {

    public static MenuPresenter create(LoginUser loginUseCase, SavePassword savePasswordUseCase, Tracker2 trackingInteractor) {
        return new MenuPresenter(loginUseCase, savePasswordUseCase, trackingInteractor);
    }
}

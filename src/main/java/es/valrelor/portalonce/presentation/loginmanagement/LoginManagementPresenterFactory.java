package es.valrelor.portalonce.presentation.loginmanagement;

import app.interactors.ConfigInteractor;
import app.interactors.GetLoginManagement;
import app.interactors.GetManagementPass;
import app.interactors.GetManagementToken;
import app.tracking.Tracker2;

import di.InjectionFactory;

/**
 * Creates the login management presenter from its login, config, token, password and tracking use
 * cases.
 */
public final class LoginManagementPresenterFactory implements InjectionFactory {

    /**
     * The five dependencies are passed in constructor order; changing one signature means changing
     * the other.
     */
    public static LoginManagementPresenter create(GetLoginManagement getLoginManagementUseCase, ConfigInteractor configInteractor, GetManagementToken getManagementTokenUseCase, GetManagementPass getManagementPassUseCase, Tracker2 trackingInteractor) {
        return new LoginManagementPresenter(getLoginManagementUseCase, configInteractor, getManagementTokenUseCase, getManagementPassUseCase, trackingInteractor);
    }
}

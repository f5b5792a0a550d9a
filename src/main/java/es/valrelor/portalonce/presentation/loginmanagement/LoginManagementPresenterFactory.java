/*
 * Wires a LoginManagementPresenter from four interactors and the tracker. create adds no logic of
 * its own: it forwards its five arguments in the same order to the constructor and returns a fresh
 * presenter each time.
 */
package es.valrelor.portalonce.presentation.loginmanagement;

import app.interactors.ConfigInteractor;
import app.interactors.GetLoginManagement;
import app.interactors.GetManagementPass;
import app.interactors.GetManagementToken;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class LoginManagementPresenterFactory implements InstanceProvider {

    public static LoginManagementPresenter create(GetLoginManagement getLoginManagementUseCase, ConfigInteractor configInteractor, GetManagementToken getManagementTokenUseCase, GetManagementPass getManagementPassUseCase, AppTracker trackingInteractor) {
        return new LoginManagementPresenter(getLoginManagementUseCase, configInteractor, getManagementTokenUseCase, getManagementPassUseCase, trackingInteractor);
    }
}

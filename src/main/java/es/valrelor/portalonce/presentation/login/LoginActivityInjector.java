/*
 * Writes two dependencies into a LoginActivity, the biometric helper and the presenter; the
 * setters are independent, so callers may run them in either order.
 */
package es.valrelor.portalonce.presentation.login;

import app.biometric.BiometricUtils;

public final class LoginActivityInjector {

    public static void injectAuthenticator(LoginActivity activity, BiometricUtils biometricUtils) {
        activity.biometricUtils = biometricUtils;
    }

    public static void injectPresenter(LoginActivity activity, LoginPresenter loginPresenter) {
        activity.loginPresenter = loginPresenter;
    }
}

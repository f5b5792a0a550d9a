/*
 * Fills a LoginManagementFragment's presenter and biometric helper fields; each method sets one
 * field and leaves the other untouched.
 */
package es.valrelor.portalonce.presentation.loginmanagement;

import app.biometric.BiometricUtils;

public final class LoginManagementFragmentInjector {

    public static void injectPresenter(LoginManagementFragment fragment, LoginManagementPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAuthenticator(LoginManagementFragment fragment, BiometricUtils biometricUtils) {
        fragment.biometricUtils = biometricUtils;
    }
}

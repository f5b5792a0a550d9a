/*
 * A tracking contract with one no-argument method per password manager screen or outcome, so
 * callers record an event without passing any data.
 */
package di.base;

/**
 * Screens and clicks of the password manager that the app tracks.
 */
public interface PassManagerTracking {
    void trackChangePassData();

    void trackChangePassLogged();

    void trackChangePassMethod();

    void trackChangePassMethodEmpty();

    void trackChangePassMethodSuccess();

    void trackChangePassQuestion();

    void trackChangePassReset();

    void trackChangePassResetSuccess();

    void trackChangePassUserBlocked();

    void trackUnblockUserSuccess();

    void trackChangePasswordUserBlocked();

    void trackKeepPasswordUserBlocked();
}

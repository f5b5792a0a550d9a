/*
 * Static setters that fill the modal dialog, navigator, loading indicator and tracker fields of a
 * BaseFragment2. Each one is a plain assignment with no checks.
 */
package es.valrelor.portalonce.presentation.common;

import es.valrelor.portalonce.presentation.widget.ModalDialog;

import app.navigation.Navigator;

import app.tracking.AppTracker;

import ui.dialog.LoadingIndicator;

public final class BaseFragmentInjector {
    public static void injectModalDialog(BaseFragment2 instance, ModalDialog modalDialog) {
        instance.modalDialog = modalDialog;
    }

    public static void injectNavigator(BaseFragment2 instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * As for activities, the indicator is stored in the field named spinnerLoading.
     */
    public static void injectLoadingIndicator(BaseFragment2 instance, LoadingIndicator loadingIndicator) {
        instance.spinnerLoading = loadingIndicator;
    }

    /**
     * The tracker goes into the field named tracking.
     */
    public static void injectTracking(BaseFragment2 instance, AppTracker tracker) {
        instance.tracking = tracker;
    }
}

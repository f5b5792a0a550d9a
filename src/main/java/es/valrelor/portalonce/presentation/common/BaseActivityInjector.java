/*
 * Static setters that fill the shared fields of a BaseActivity: file helper, modal dialog,
 * navigator and loading indicator. Each setter does one plain assignment with no checks, so
 * injection code must call it before the activity uses that field.
 */
package es.valrelor.portalonce.presentation.common;

import es.valrelor.portalonce.presentation.widget.ModalDialog;

import app.navigation.Navigator;

import app.repository.UriFileHelper;

import ui.dialog.LoadingIndicator;

public final class BaseActivityInjector {
    /**
     * The UriFileHelper is stored in the field named fileManager.
     */
    public static void injectFileManager(BaseActivity instance, UriFileHelper fileHelper) {
        instance.fileManager = fileHelper;
    }

    public static void injectDialog(BaseActivity instance, ModalDialog modalDialog) {
        instance.modalDialog = modalDialog;
    }

    public static void injectNavigator(BaseActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The indicator lands in the field named spinnerLoading.
     */
    public static void injectLoadingIndicator(BaseActivity instance, LoadingIndicator loadingIndicator) {
        instance.spinnerLoading = loadingIndicator;
    }
}

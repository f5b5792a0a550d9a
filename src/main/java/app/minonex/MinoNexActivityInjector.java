/*
 * Assigns the given presenter to the activity's presenter field, for use by dependency injection
 * code.
 */
package app.minonex;

import es.valrelor.portalonce.presentation.expressorder.request.detail.MinoNexActivity;

public final class MinoNexActivityInjector {
    public static void injectPresenter(MinoNexActivity instance, MinoNexPresenter presenter) {
        instance.presenter = presenter;
    }
}

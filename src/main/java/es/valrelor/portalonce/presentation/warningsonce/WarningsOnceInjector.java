/*
 * Gives a WarningsOnceActivity its presenter by writing the activity's presenter field directly.
 */
package es.valrelor.portalonce.presentation.warningsonce;

public final class WarningsOnceInjector {

    public static void injectPresenter(WarningsOnceActivity activity, WarningsOncePresenter presenter) {
        activity.presenter = presenter;
    }
}

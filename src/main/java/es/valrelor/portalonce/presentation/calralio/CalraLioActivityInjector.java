/*
 * Sets a CalraLioActivity's presenter field from outside the activity, one static call per
 * injection.
 */
package es.valrelor.portalonce.presentation.calralio;

public final class CalraLioActivityInjector {

    public static void injectPresenter(CalraLioActivity activity, CalraLioPresenter presenter) {
        activity.calraLioPresenter = presenter;
    }
}

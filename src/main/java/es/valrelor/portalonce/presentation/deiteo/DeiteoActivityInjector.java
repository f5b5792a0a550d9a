/*
 * Puts the given presenter into the deiteoPresenter field of a DeiteoActivity.
 */
package es.valrelor.portalonce.presentation.deiteo;

public final class DeiteoActivityInjector {
    public static void injectPresenter(DeiteoActivity instance, DeiteoPresenter presenter) {
        instance.deiteoPresenter = presenter;
    }
}

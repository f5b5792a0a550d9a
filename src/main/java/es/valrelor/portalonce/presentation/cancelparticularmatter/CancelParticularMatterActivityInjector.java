/*
 * Sets the presenter field of a CancelParticularMatterActivity from outside, so injection code can
 * supply it.
 */
package es.valrelor.portalonce.presentation.cancelparticularmatter;

public final class CancelParticularMatterActivityInjector {
    public static void injectPresenter(CancelParticularMatterActivity instance, CancelParticularMatterPresenter presenter) {
        instance.presenter = presenter;
    }
}

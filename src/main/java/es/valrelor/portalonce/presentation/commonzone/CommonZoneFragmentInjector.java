/*
 * Lets injection code set the presenter field of a CommonZoneFragment directly.
 */
package es.valrelor.portalonce.presentation.commonzone;

public final class CommonZoneFragmentInjector {
    public static void injectPresenter(CommonZoneFragment instance, CommonZonePresenter presenter) {
        instance.presenter = presenter;
    }
}

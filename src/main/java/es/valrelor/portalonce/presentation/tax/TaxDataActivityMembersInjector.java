/*
 * Assigns the given TaxDataPresenter to the taxDataPresenter field of a TaxDataActivity.
 */
package es.valrelor.portalonce.presentation.tax;

public final class TaxDataActivityMembersInjector {

    public static void injectPresenter(TaxDataActivity instance, TaxDataPresenter presenter) {
        instance.taxDataPresenter = presenter;
    }
}

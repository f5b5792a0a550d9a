/*
 * Sets the vendor holiday activity's presenter field, which must be visible from this package for
 * the assignment to compile.
 */
package es.valrelor.portalonce.presentation.holidays;

public final class VendorHolidaysRequestActivityInjector {

    public static void injectPresenter(VendorHolidaysRequestActivity activity, VendorHolidayRequestPresenter presenter) {
        activity.presenter = presenter;
    }
}

/*
 * Injects the presenter by assigning it straight to the activity's presenter field.
 */
package es.valrelor.portalonce.presentation.holidays;

public final class NoVendorHolidaysRequestActivityInjector {

    public static void injectPresenter(NoVendorHolidaysRequestActivity activity, NoVendorHolidayRequestPresenter presenter) {
        activity.presenter = presenter;
    }
}

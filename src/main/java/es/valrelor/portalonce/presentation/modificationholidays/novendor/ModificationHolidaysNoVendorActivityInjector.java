/*
 * Gives the non-vendor holiday modification activity its presenter by assigning the presenter
 * field directly.
 */
package es.valrelor.portalonce.presentation.modificationholidays.novendor;

public final class ModificationHolidaysNoVendorActivityInjector {

    public static void injectPresenter(ModificationHolidaysNoVendorActivity activity, ModificationHolidaysNoVendorPresenter presenter) {
        activity.presenter = presenter;
    }
}

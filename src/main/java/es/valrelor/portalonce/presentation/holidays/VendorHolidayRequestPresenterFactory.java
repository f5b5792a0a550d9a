/*
 * Builds a VendorHolidayRequestPresenter from five collaborators; create forwards its arguments
 * unchanged and in the same order, tracker first, to the constructor and returns a new presenter
 * each call.
 */
package es.valrelor.portalonce.presentation.holidays;

import app.interactors.LoadNumbers;
import app.interactors.LoadStatus;
import app.interactors.LoadYearBalance;
import app.interactors.SendHolidaysVendor;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class VendorHolidayRequestPresenterFactory implements InstanceProvider {

    public static VendorHolidayRequestPresenter create(AppTracker tracking, LoadNumbers loadNumbers, SendHolidaysVendor vendorHolidayInteractor, LoadYearBalance loadYearBalance, LoadStatus loadStatus) {
        return new VendorHolidayRequestPresenter(tracking, loadNumbers, vendorHolidayInteractor, loadYearBalance, loadStatus);
    }
}

package es.valrelor.portalonce.presentation.holidays;

import app.interactors.LoadNumbers;
import app.interactors.LoadStatus;
import app.interactors.LoadYearBalance;
import interactors.VendorHolidayInteractor;
import app.tracking.Tracker2;

import di.InjectionFactory;

/**
 * Creates the vendor holiday presenter; the tracker is the first argument here, unlike in some
 * other factories.
 */
public final class VendorHolidayRequestPresenterFactory implements InjectionFactory {

    /**
     * The five dependencies go to the constructor in this exact order, so a reorder must change
     * both sides.
     */
    public static VendorHolidayRequestPresenter create(Tracker2 tracking, LoadNumbers loadNumbers, VendorHolidayInteractor vendorHolidayInteractor, LoadYearBalance loadYearBalance, LoadStatus loadStatus) {
        return new VendorHolidayRequestPresenter(tracking, loadNumbers, vendorHolidayInteractor, loadYearBalance, loadStatus);
    }
}

/*
 * Builds a ModificationHolidaysNoVendorPresenter on every call from the tracker, the holiday
 * request submitter and the by-year loader, passing them unchanged and in that order.
 */
package es.valrelor.portalonce.presentation.modificationholidays.novendor;

import app.interactors.LoadByYear;
import app.interactors.SubmitHolidayRequest;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class ModificationHolidaysNoVendorPresenterFactory implements InstanceProvider {

    public static ModificationHolidaysNoVendorPresenter create(AppTracker tracking, SubmitHolidayRequest submitHolidayRequestUseCase, LoadByYear loadByYear) {
        return new ModificationHolidaysNoVendorPresenter(tracking, submitHolidayRequestUseCase, loadByYear);
    }
}

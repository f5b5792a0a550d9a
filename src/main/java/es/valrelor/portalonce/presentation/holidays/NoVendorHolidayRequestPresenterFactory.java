/*
 * Builds a NoVendorHolidayRequestPresenter around its single holiday-request submitter; every
 * create call yields a fresh presenter.
 */
package es.valrelor.portalonce.presentation.holidays;

import app.interactors.SubmitHolidayRequest;

import injection.InstanceProvider;

public final class NoVendorHolidayRequestPresenterFactory implements InstanceProvider {

    public static NoVendorHolidayRequestPresenter create(
            SubmitHolidayRequest submitHolidayRequest) {
        return new NoVendorHolidayRequestPresenter(submitHolidayRequest);
    }
}

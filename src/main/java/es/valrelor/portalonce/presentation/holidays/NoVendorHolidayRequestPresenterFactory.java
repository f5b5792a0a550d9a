package es.valrelor.portalonce.presentation.holidays;

import app.interactors.SubmitHolidayRequest;

import di.InjectionFactory;

/**
 * Creates the presenter for holiday requests by non-vendors from its single submit use case.
 */
public final class NoVendorHolidayRequestPresenterFactory implements InjectionFactory {

    public static NoVendorHolidayRequestPresenter create(
            SubmitHolidayRequest submitHolidayRequest) {
        return new NoVendorHolidayRequestPresenter(submitHolidayRequest);
    }
}

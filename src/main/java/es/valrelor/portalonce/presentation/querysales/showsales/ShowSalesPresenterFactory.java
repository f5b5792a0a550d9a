/*
 * Builds a new ShowSalesPresenter from a MonthPlaceYearInteractor and an AppTracker on every
 * newInstance call; nothing is kept between calls.
 */
package es.valrelor.portalonce.presentation.querysales.showsales;

import app.interactors.MonthPlaceYearInteractor;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class ShowSalesPresenterFactory implements InstanceProvider {

    public static ShowSalesPresenter newInstance(MonthPlaceYearInteractor monthPlaceYearInteractor, AppTracker tracker) {
        return new ShowSalesPresenter(monthPlaceYearInteractor, tracker);
    }
}

package es.valrelor.portalonce.presentation.querysales.showsales;

import app.interactors.MonthPlaceYearInteractor;

import tracking.Tracker;

import v5.a_2;

/**
 * Factory for the sales presenter; the tracker comes after the interactor in the argument list.
 */
public final class ShowSalesPresenterFactory implements a_2 {

    public static ShowSalesPresenter newInstance(MonthPlaceYearInteractor monthPlaceYearInteractor, Tracker tracker) {
        // Creates a fresh presenter on every call.
        return new ShowSalesPresenter(monthPlaceYearInteractor, tracker);
    }
}

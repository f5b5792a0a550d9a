package es.valrelor.portalonce.presentation.tax;

import app.interactors.FetchLatest;

import tracking.Tracker;

import v5.a_2;

public final class TaxDataPresenterFactory implements a_2 {

    /**
     * The interactor comes before the tracker, matching the presenter constructor.
     */
    public static TaxDataPresenter newInstance(FetchLatest fetchLatestTaxInteractor, Tracker tracker) {
        return new TaxDataPresenter(fetchLatestTaxInteractor, tracker);
    }
}

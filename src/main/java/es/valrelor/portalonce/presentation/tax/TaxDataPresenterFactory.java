/*
 * Builds a new TaxDataPresenter from a FetchLatest interactor and an AppTracker, in that
 * constructor order, on every newInstance call.
 */
package es.valrelor.portalonce.presentation.tax;

import app.interactors.FetchLatest;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class TaxDataPresenterFactory implements InstanceProvider {

    public static TaxDataPresenter newInstance(FetchLatest fetchLatestTaxInteractor, AppTracker tracker) {
        return new TaxDataPresenter(fetchLatestTaxInteractor, tracker);
    }
}

/*
 * Builds a ShowRequestsPresenter from a QueryRequestInteractor and an AppTracker, in that
 * constructor order; every newInstance call creates a separate presenter.
 */
package es.valrelor.portalonce.presentation.queryrequests.showrequests;

import app.interactors.QueryRequestInteractor;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class ShowRequestsPresenterFactory implements InstanceProvider {

    public static ShowRequestsPresenter newInstance(QueryRequestInteractor queryRequestInteractor, AppTracker tracker) {
        return new ShowRequestsPresenter(queryRequestInteractor, tracker);
    }
}

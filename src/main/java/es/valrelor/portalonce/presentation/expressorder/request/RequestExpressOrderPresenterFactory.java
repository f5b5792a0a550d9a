package es.valrelor.portalonce.presentation.expressorder.request;

import app.interactors.FetchPending;

import app.tracking.Tracker2;

import di.Factory;

public final class RequestExpressOrderPresenterFactory implements Factory {
    /**
     * Passes the pending-items interactor and the tracker to the presenter.
     */
    public static RequestExpressOrderPresenter newInstance(FetchPending fetchPending, Tracker2 tracker) {
        return new RequestExpressOrderPresenter(fetchPending, tracker);
    }
}

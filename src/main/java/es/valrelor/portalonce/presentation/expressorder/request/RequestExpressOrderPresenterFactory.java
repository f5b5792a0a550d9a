/*
 * Builds a RequestExpressOrderPresenter from a pending-fetch interactor and a tracker, passing
 * both to the constructor on every call.
 */
package es.valrelor.portalonce.presentation.expressorder.request;

import app.interactors.FetchPending;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class RequestExpressOrderPresenterFactory implements InstanceProvider {
    public static RequestExpressOrderPresenter newInstance(FetchPending fetchPending, AppTracker tracker) {
        return new RequestExpressOrderPresenter(fetchPending, tracker);
    }
}

package es.valrelor.portalonce.presentation.queryrequests.showrequests;

import app.interactors.QueryRequestInteractor;

import tracking.Tracker;

import v5.a_2;

/**
 * Builds the presenter with the same argument order the constructor expects: interactor first,
 * then tracker.
 */
public final class ShowRequestsPresenterFactory implements a_2 {

    public static ShowRequestsPresenter newInstance(QueryRequestInteractor queryRequestInteractor, Tracker tracker) {
        // Returns a new presenter on every call, so nothing is shared between activities.
        return new ShowRequestsPresenter(queryRequestInteractor, tracker);
    }
}

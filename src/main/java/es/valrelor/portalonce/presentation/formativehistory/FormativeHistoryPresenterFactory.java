package es.valrelor.portalonce.presentation.formativehistory;

import app.interactors.FetchCurrentYear;
import app.interactors.QueryByIdDocFile;
import app.tracking.Tracker2;

import di.InjectionFactory;

/**
 * Builds the presenter from its three collaborators, passed straight to the constructor in the
 * same order.
 */
public final class FormativeHistoryPresenterFactory implements InjectionFactory {

    /**
     * Argument order must match the presenter constructor; a new dependency has to be added in
     * both places.
     */
    public static FormativeHistoryPresenter create(FetchCurrentYear fetchCurrentYear, Tracker2 tracker, QueryByIdDocFile queryByIdDocFile) {
        return new FormativeHistoryPresenter(fetchCurrentYear, tracker, queryByIdDocFile);
    }
}

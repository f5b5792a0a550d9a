/*
 * Creates a new FormativeHistoryPresenter on each call, passing the current-year fetcher, the
 * tracker and the document query to the constructor unchanged and in the order received.
 */
package es.valrelor.portalonce.presentation.formativehistory;

import app.interactors.FetchCurrentYear;
import app.interactors.QueryByIdDocFile;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class FormativeHistoryPresenterFactory implements InstanceProvider {

    public static FormativeHistoryPresenter create(FetchCurrentYear fetchCurrentYear, AppTracker tracker, QueryByIdDocFile queryByIdDocFile) {
        return new FormativeHistoryPresenter(fetchCurrentYear, tracker, queryByIdDocFile);
    }
}

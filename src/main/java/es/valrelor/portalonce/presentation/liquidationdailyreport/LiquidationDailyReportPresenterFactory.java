/*
 * Creates a new LiquidationDailyReportPresenter on each call from a tracker, GetByDate and
 * DateQueryInteractor, passing them to the constructor in the order received.
 */
package es.valrelor.portalonce.presentation.liquidationdailyreport;

import app.interactors.DateQueryInteractor;
import app.interactors.GetByDate;
import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class LiquidationDailyReportPresenterFactory implements InstanceProvider {

    public static LiquidationDailyReportPresenter create(AppTracker tracking, GetByDate getByDate, DateQueryInteractor dateQueryInteractor) {
        return new LiquidationDailyReportPresenter(tracking, getByDate, dateQueryInteractor);
    }
}

package es.valrelor.portalonce.presentation.liquidationdailyreport;

import app.interactors.DateQueryInteractor;
import app.interactors.GetByDate;
import app.tracking.Tracker2;

import di.InjectionFactory;

/**
 * Creates the daily liquidation report presenter from a tracker and two date-based interactors.
 */
public final class LiquidationDailyReportPresenterFactory implements InjectionFactory {

    /**
     * Arguments are passed through in constructor order; keep both signatures in step.
     */
    public static LiquidationDailyReportPresenter create(Tracker2 tracking, GetByDate getByDate, DateQueryInteractor dateQueryInteractor) {
        return new LiquidationDailyReportPresenter(tracking, getByDate, dateQueryInteractor);
    }
}

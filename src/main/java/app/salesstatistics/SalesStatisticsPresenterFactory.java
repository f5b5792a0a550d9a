package app.salesstatistics;

import app.tracking.Tracker2;

import injection.InjectionFactory;

public final class SalesStatisticsPresenterFactory implements InjectionFactory {
    /**
     * Returns a fresh presenter that depends only on the tracker.
     */
    public static SalesStatisticsPresenter2 provideSalesStatisticsPresenter(Tracker2 tracker) {
        return new SalesStatisticsPresenter2(tracker);
    }
}

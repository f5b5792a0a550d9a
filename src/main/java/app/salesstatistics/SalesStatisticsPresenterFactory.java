/*
 * Creates a new SalesStatisticsPresenter2 around the given tracker each time
 * provideSalesStatisticsPresenter is called.
 */
package app.salesstatistics;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class SalesStatisticsPresenterFactory implements InstanceProvider {
    public static SalesStatisticsPresenter2 provideSalesStatisticsPresenter(AppTracker tracker) {
        return new SalesStatisticsPresenter2(tracker);
    }
}

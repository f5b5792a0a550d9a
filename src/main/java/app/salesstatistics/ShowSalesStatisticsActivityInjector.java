/*
 * Injects a SalesStatisticsPresenter2 into a ShowSalesStatisticsActivity by assigning its
 * showStatisticsSalesPresenter field directly.
 */
package app.salesstatistics;

import es.valrelor.portalonce.presentation.salesstatistics.showsalesstatistics.ShowSalesStatisticsActivity;

public final class ShowSalesStatisticsActivityInjector {
    public static void injectShowSalesStatisticsActivity(ShowSalesStatisticsActivity activity, SalesStatisticsPresenter2 presenter) {
        activity.showStatisticsSalesPresenter = presenter;
    }
}

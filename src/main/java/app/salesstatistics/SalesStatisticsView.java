/*
 * View contract letting a presenter show either statistics or an empty state.
 */
package app.salesstatistics;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface SalesStatisticsView extends BaseView {
    void showNoStatistics();

    void showStatistics();
}

/*
 * Screen contract for the daily liquidation report: loading and progress indicators, the report
 * model or an empty report, errors with a title and a message, a date picker, and filter and date
 * resets.
 */
package es.valrelor.portalonce.presentation.liquidationdailyreport;

import es.valrelor.portalonce.domain.model.LiquidationDailyModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface LiquidationDailyReportView extends BaseView {

    void showLoading();

    void hideLoading();

    void showDailyReport(LiquidationDailyModel liquidationDailyModel);

    void showReportError(String title, String message);

    void showDatePicker();

    void showEmptyReport();

    void refreshReport();

    void showProgress();

    void clearFilters();

    void showNoConnection();

    void resetDateChanged();
}

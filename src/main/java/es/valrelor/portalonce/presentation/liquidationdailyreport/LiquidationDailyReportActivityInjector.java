/*
 * Gives a LiquidationDailyReportActivity its presenter by direct field assignment; a null
 * presenter is stored as is.
 */
package es.valrelor.portalonce.presentation.liquidationdailyreport;

public final class LiquidationDailyReportActivityInjector {

    public static void injectPresenter(LiquidationDailyReportActivity activity, LiquidationDailyReportPresenter presenter) {
        activity.presenter = presenter;
    }
}

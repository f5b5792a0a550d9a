/*
 * Sets the presenter field of a DayRecordDetailActivity, for use by injection code.
 */
package es.valrelor.portalonce.presentation.dayrecord.detail;

public final class DayRecordDetailActivityInjector {
    public static void injectPresenter(DayRecordDetailActivity instance, DayRecordDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}

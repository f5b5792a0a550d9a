/*
 * Sets the presenter field of a DayRecordListActivity, for use by injection code.
 */
package es.valrelor.portalonce.presentation.dayrecord.list;

public final class DayRecordListActivityInjector {
    public static void injectPresenter(DayRecordListActivity instance, DayRecordListPresenter presenter) {
        instance.presenter = presenter;
    }
}

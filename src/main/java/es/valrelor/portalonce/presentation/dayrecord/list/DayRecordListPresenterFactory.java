/*
 * Makes a new DayRecordListPresenter on each call, with no constructor arguments.
 */
package es.valrelor.portalonce.presentation.dayrecord.list;

import injection.InstanceProvider;

public final class DayRecordListPresenterFactory implements InstanceProvider {
    public static DayRecordListPresenter newInstance() {
        return new DayRecordListPresenter();
    }
}

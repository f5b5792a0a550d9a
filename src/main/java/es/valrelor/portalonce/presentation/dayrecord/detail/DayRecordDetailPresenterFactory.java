/*
 * Makes a new DayRecordDetailPresenter on each call; the presenter takes no dependencies here.
 */
package es.valrelor.portalonce.presentation.dayrecord.detail;

import injection.InstanceProvider;

public final class DayRecordDetailPresenterFactory implements InstanceProvider {
    public static DayRecordDetailPresenter newInstance() {
        return new DayRecordDetailPresenter();
    }
}

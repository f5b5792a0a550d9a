package es.valrelor.portalonce.presentation.dayrecord.detail;

import di.Factory;

public final class DayRecordDetailPresenterFactory implements Factory {
    /**
     * Takes no dependencies, so every call returns a new presenter.
     */
    public static DayRecordDetailPresenter newInstance() {
        return new DayRecordDetailPresenter();
    }
}

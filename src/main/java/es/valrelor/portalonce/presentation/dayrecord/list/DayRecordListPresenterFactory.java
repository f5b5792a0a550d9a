package es.valrelor.portalonce.presentation.dayrecord.list;

import di.Factory;

public final class DayRecordListPresenterFactory implements Factory {
    /**
     * Takes no dependencies, so every call returns a new presenter.
     */
    public static DayRecordListPresenter newInstance() {
        return new DayRecordListPresenter();
    }
}

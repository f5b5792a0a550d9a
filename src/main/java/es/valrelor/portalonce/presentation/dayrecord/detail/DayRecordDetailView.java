/*
 * View contract for a day record detail: show the details or an empty state.
 */
package es.valrelor.portalonce.presentation.dayrecord.detail;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface DayRecordDetailView extends BaseView {
    void showEmptyDetails();

    void showDetails();
}

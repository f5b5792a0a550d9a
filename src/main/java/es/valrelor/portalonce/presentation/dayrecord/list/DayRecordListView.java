/*
 * View contract for the day record list, adding one call that shows a single check-in model.
 */
package es.valrelor.portalonce.presentation.dayrecord.list;

import es.valrelor.portalonce.domain.model.DayCheckinModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface DayRecordListView extends BaseView {
    void showCheckin(DayCheckinModel item);
}

/*
 * showFilters takes the subtypes and showFilterList takes the types, both as CodeItem lists. The
 * check-ins arrive as a single CheckinDayRecordModel.
 */
package q2;

import java.util.List;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.CheckinDayRecordModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the day record query: the check-ins and the filter choices.
 */
public interface ShowRequestsView extends BaseView {
    void showCheckins(CheckinDayRecordModel checkins);

    void showFilters(List<CodeItem> subtypes);

    void showFilterList(List<CodeItem> types);
}

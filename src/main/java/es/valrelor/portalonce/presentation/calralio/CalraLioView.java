/*
 * Declares what a CalraLio screen must render: five daily counters, a list of store controls, or
 * an empty state.
 */
package es.valrelor.portalonce.presentation.calralio;

import es.valrelor.portalonce.domain.model.StoreControlModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface CalraLioView extends BaseView {
    /**
     * The five counts arrive as plain ints in this fixed order, so callers and implementers must
     * keep the positions aligned.
     */
    void showStoreControls(int todayOpenings, int todayConsignments, int todaySales,
                           int todayRecord, int todayRetachments);

    void showStores(List<StoreControlModel> stores);

    void showEmptyState();
}

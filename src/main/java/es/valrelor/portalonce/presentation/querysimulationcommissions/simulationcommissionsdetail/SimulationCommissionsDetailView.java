/*
 * Screen contract for the detail of a commissions simulation. The presenter fills each block
 * through its own method and passes every value as a String except the product groups, which go as
 * a whole GroupsModel that decides between the group list and the empty state.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail;

import es.valrelor.portalonce.domain.model.GroupsModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Detail of one commissions simulation: seller data, journeys, month and year, the sale stretch
 * and the product groups. showEmptyState is shown when there are no groups.
 */
public interface SimulationCommissionsDetailView extends BaseView {

    void showSellerInfo(String fullName, String uniqueCode, String center, String sellerNumber,
            String calcType, String startDate, String endDate, String minimumSale,
            String thresholdSale, String totalSale);

    void showJourneys(String realJourneys, String equivalentJourneys);

    void showCalendar(String month, String year);

    void showSaleStretch(String saleStretch, String saleAmountFrom, String saleAmountTo);

    void showProductGroups(GroupsModel simulationCommissionsGroups);
}

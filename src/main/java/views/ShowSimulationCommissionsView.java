/*
 * Callbacks a presenter uses to render a commissions simulation. The view receives the sale and
 * group models unchanged, but every figure in showCommissionsData arrives as a ready-made String,
 * so amounts and percentages are formatted outside the view.
 */
package views;

import es.valrelor.portalonce.domain.model.GroupsModel;
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for a commissions simulation: the last update, the sale and groups detail and
 * the formatted figures.
 */
public interface ShowSimulationCommissionsView extends BaseView {
    void showLastUpdate(String lastUpdate);

    void showSaleAndGroupsDetail(SimulationCommissionsSaleModel simulationCommissionsSaleModel,
                                 GroupsModel simulationCommissionsGroupsModel);

    /**
     * Eighteen positional String parameters mean a caller that swaps two of them still compiles,
     * so this order must match every implementing view.
     */
    void showCommissionsData(String startDate, String endDate, String thresholdSale,
                             String highPercentageSale, String veryHighPercentageSale,
                             String otherProductsSale, String totalSale, String estimatedTotalSale,
                             String highPercentageCommissions, String veryHighPercentageCommissions,
                             String otherProductsCommissions, String totalCommissions, String sale,
                             String highPercentage, String veryHighPercentage, String otherProducts,
                             String total, String productSale);
}

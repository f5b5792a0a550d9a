/*
 * The presenter first sends the selectable years as DataItemModel entries, then the ReportModel
 * entries to list. Both arrive as ArrayList, not List.
 */
package liquidationdates;

import java.util.ArrayList;

import es.valrelor.portalonce.domain.model.DataItemModel;
import es.valrelor.portalonce.domain.model.ReportModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the liquidation report dates: the years to choose, then the reports.
 */
public interface LiquidationReportDatesView extends BaseView {
    void showYears(ArrayList<DataItemModel> yearsList);

    void showReports(ArrayList<ReportModel> list);
}

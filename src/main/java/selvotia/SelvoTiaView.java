/*
 * View contract with three display calls: summary rows and data rows, both as ArrayLists of
 * DataItemModel, and reports as an ArrayList of ReportModel.
 */
package selvotia;

import es.valrelor.portalonce.domain.model.DataItemModel;
import es.valrelor.portalonce.domain.model.ReportModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

public interface SelvoTiaView extends BaseView {
  void showSummaryItems(ArrayList<DataItemModel> items);
  void showDataItems(ArrayList<DataItemModel> items);
  void showReports(ArrayList<ReportModel> reports);
}

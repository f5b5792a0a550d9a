/*
 * Declares the calls for showing a list of ReportModel entries and an error message, on top of
 * BaseView.
 */
package app.injection.showreport;

import es.valrelor.portalonce.domain.model.ReportModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

public interface ShowReportView extends BaseView {
    public void showReports(ArrayList<ReportModel> reportModels);
    public void showError(String error);
}

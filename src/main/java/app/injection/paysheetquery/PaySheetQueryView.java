/*
 * Declares the screen callbacks for showing a PaySheetModel and for filling year, month and period
 * lists of CodeItem, on top of BaseView.
 */
package app.injection.paysheetquery;

import app.domain.selector.CodeItem;

import es.valrelor.portalonce.domain.model.PaySheetModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

public interface PaySheetQueryView extends BaseView {
    public void showPaySheet(PaySheetModel paySheetModel);
    /**
     * The year, month and period lists are passed as concrete ArrayLists, not as List.
     */
    void showYears(ArrayList<CodeItem> yearList);
    void showMonths(ArrayList<CodeItem> monthList);
    void showPeriods(ArrayList<CodeItem> periodList);

}

/*
 * showSalesResult receives the chosen year, month and place alongside the result. The contract
 * also holds injectDependencies for the view's own setup.
 */
package views;

import java.util.ArrayList;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.SalesResult;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the sales query: year, month and place selectors, then the result.
 */
public interface SalesQueryView extends BaseView {
    void showYearList(ArrayList<CodeItem> yearList);

    void showMonthList(ArrayList<CodeItem> monthList);

    void showPlaceList(ArrayList<CodeItem> placesList);

    void showSalesResult(SalesResult salesResult, String year, String month, String place);

    void injectDependencies();
}

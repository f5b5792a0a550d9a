/*
 * Besides the data calls, the view exposes inject and its own showLoading and hideLoading. The two
 * visibility setters let the presenter show or hide the place selector and the search button.
 * showNoData and showNoSales are separate empty states.
 */
package views;

import java.util.ArrayList;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.Commissions;
import es.valrelor.portalonce.domain.model.SalesResult;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * View of the commissions query: cascading year, month, place or period selectors, then the
 * commissions or the sales of the selection.
 */
public interface CommissionsQueryView extends BaseView {

    void inject();

    void showLoading();

    void hideLoading();

    void showNoData();

    void showNoSales();

    void showYears(ArrayList<CodeItem> yearList);

    void showMonths(ArrayList<CodeItem> monthList);

    void showPeriods(ArrayList<CodeItem> periodList);

    void showPlaces(ArrayList<CodeItem> placeList);

    void showCommissions(Commissions commissions);

    void showSalesResult(SalesResult salesResult);

    void setPlaceVisibility(boolean showPlaces);

    void setSearchButtonVisibility(boolean showAuthorize);
}

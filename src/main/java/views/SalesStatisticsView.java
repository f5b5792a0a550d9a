/*
 * Callbacks a presenter uses to fill the sales statistics screen. Four CodeItem lists feed the
 * year, month, place and product selectors, and showStatistics receives one SalesStatisticsModel
 * with the figures.
 */
package views;

import java.util.ArrayList;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.SalesStatisticsModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the sales statistics query: the selectors, then the statistics.
 */
public interface SalesStatisticsView extends BaseView {
    void showYears(ArrayList<CodeItem> yearList);

    void showMonths(ArrayList<CodeItem> monthList);

    void showPlaces(ArrayList<CodeItem> placeList);

    void showProducts(ArrayList<CodeItem> productList);

    void showStatistics(SalesStatisticsModel salesStatisticsModel);
}

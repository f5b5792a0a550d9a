/*
 * Callbacks a sales screen offers: showSale takes a SaleResult, showDocument takes a file type
 * with the document's raw bytes, and hideSalesProgress takes nothing.
 */
package es.valrelor.portalonce.presentation.querysales.showsales;

import es.valrelor.portalonce.domain.model.result.SaleResult;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface ShowSalesView extends BaseView {

    void showSale(SaleResult result);

    void showDocument(String fileType, byte[] bytes);

    void hideSalesProgress();
}

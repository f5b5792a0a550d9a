/*
 * Declares how the point-of-sale screen shows a result string, an empty state or an error.
 */
package es.valrelor.portalonce.presentation.pointsalequery;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface PointSaleQueryView extends BaseView {

    void showPointSale(String result);

    void showError(String message);

	void showEmpty();
}

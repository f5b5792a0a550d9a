/*
 * showCartDetails takes the date and time as separate strings beside the cart model, and
 * navigateToOrderDetail passes the ExpressOrderModel to open. onSuccess and onCancel carry no
 * data.
 */
package views;

import es.valrelor.portalonce.presentation.common.BaseView;
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressModel;
import es.valrelor.portalonce.presentation.expressorder.neworder.ExpressOrderModel;

/**
 * Screen contract for a new express order: the cart summary, then the order detail or the result.
 */
public interface NewExpressOrderView extends BaseView {
    void onSuccess();

    void showCartDetails(CartExpressModel cart, String date, String time);

    void navigateToOrderDetail(ExpressOrderModel expressOrderModel);

    void onCancel();
}

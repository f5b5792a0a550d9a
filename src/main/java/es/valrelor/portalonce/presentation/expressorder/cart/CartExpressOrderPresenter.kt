/*
 * Sends the cart as an express order. updateRequestOrder shows progress, records tracking, splits
 * the mixed cart list into instant and consumable lists for the SendExpressOrder interactor, and
 * runs it. A response whose error reports success makes the view show the placed order. Any other
 * response shows its message and hides progress. A generic error makes the view close the cart.
 */
package es.valrelor.portalonce.presentation.expressorder.cart

import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.domain.model.UpdateExpressOrderModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.SendExpressOrder

class CartExpressOrderPresenter(
    private val updateExpressOrderInteractor: SendExpressOrder,
    private val tracking: Tracker2
) : BasePresenter<CartExpressOrderView>() {
    var cancelable = true

    /**
     * Records the cart screen each time a view is attached, which the activity does in onCreate.
     */
    override fun onViewAttached() {
        tracking.trackVirtualOfficeCartScreen()
    }

    /*
    ----------------------------------------------------------------
    |                            REQUEST                           |
    ----------------------------------------------------------------
     */
    fun updateRequestOrder(cartProducts: List<Any>, sendDate: String) {
        // The spinner shows before the request is sent.
        view.showProgress()
        tracking.trackExpressOrderFinish()
        // Order data is set on the interactor before execute runs it. Entries of neither product
        // class, such as a CartProductExpressModel, are dropped by the filters.
        updateExpressOrderInteractor.setOrderData(
            filterInstants(cartProducts),
            filterConsumables(cartProducts),
            sendDate
        )
        execute(
            updateExpressOrderInteractor,
            ::onSuccessUpdateRequestOrder,
            genericError = {
                view.showEmptyCart()
            }
        )
    }

    /**
     * Keeps the consumables in their cart order. An empty input gives an empty list.
     */
    private fun filterConsumables(product: List<Any>): List<ProductConsumableExpressModel.ProductConsumable> {
        val productConsumableList = mutableListOf<ProductConsumableExpressModel.ProductConsumable>()
        product.forEach {
            if (it is ProductConsumableExpressModel.ProductConsumable) {
                productConsumableList.add(it)
            }
        }
        return productConsumableList
    }

    private fun filterInstants(product: List<Any>): List<ProductInstantExpressModel.ProductInstant> {
        val productInstantList = mutableListOf<ProductInstantExpressModel.ProductInstant>()
        product.forEach {
            if (it is ProductInstantExpressModel.ProductInstant) {
                productInstantList.add(it)
            }
        }
        return productInstantList
    }

    /*
    ----------------------------------------------------------------
    |                           RESPONSE                           |
    ----------------------------------------------------------------
     */
    private fun onSuccessUpdateRequestOrder(it: DomainModel) {
        // The result is cast to UpdateExpressOrderModel. Its error field decides between the
        // placed-order screen and staying on the cart.
        val updateOrderResponse = it as UpdateExpressOrderModel
        if (updateOrderResponse.error.isSuccess()) {
            view.showOrderPlaced()
        } else {
            // On failure, a message is shown only when msgError is non-null, and the progress
            // indicator is then hidden.
            updateOrderResponse.error.msgError?.let { message -> view.showMessage(message) }
            view.hideProgress()
        }
    }
}

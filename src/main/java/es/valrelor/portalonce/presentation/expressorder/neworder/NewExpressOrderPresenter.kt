/*
 * Drives the new express order screen. On attach it runs the summary interactor and keeps the
 * result in validatedOrder, which later calls read for the order date and the amount limits. A
 * pending order becomes a cart for the view. A successful, non-pending response with order info
 * sends the view to the detail screen with an empty new cart, and an error closes the screen with
 * its message. updateRequestOrder splits the view's mixed list into instant and consumable
 * products and passes them, with the order date, to the send interactor; its result ends in the
 * view's onSuccess or onCancel.
 */
package es.valrelor.portalonce.presentation.expressorder.neworder

import app.interactors.LoadSummary
import app.interactors.SendExpressOrder
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.domain.model.UpdateExpressOrderModel
import es.valrelor.portalonce.domain.model.ValidateExpressOrderModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressModel
import javax.inject.Inject
import views.NewExpressOrderView

class NewExpressOrderPresenter @Inject constructor(
        private val validateExpressOrderInteractor: LoadSummary,
        private val updateExpressOrderInteractor: SendExpressOrder,
        private val tracking: Tracker2
) : BasePresenter<NewExpressOrderView>() {

    override fun isGestionaEnabled(): Boolean = true

    /**
     * Null until the first validation answers. Until then getMinAmount and getMaxAmount return
     * 0.0, submitOrder does nothing and updateRequestOrder skips setting the order data.
     */
    private var validatedOrder: ValidateExpressOrderModel? = null

    override fun onViewAttached() {
        validateCurrentOrder()
    }

    private fun validateCurrentOrder() {
        view.showProgress()
        execute(validateExpressOrderInteractor, ::onSucccessValidate)
    }

    private fun onSucccessValidate(domainModel: DomainModel) {
        view.hideProgress()
        val response = domainModel as ValidateExpressOrderModel

        validatedOrder = response
        if (response.error.isSuccess()) {
            val orderInfo = response.orderInfo
            if (orderInfo != null && orderInfo.isPending) {
                // Instants are added before consumables, so the cart lists them in that order.
                val products = arrayListOf<Any>().apply {
                    addAll(orderInfo.instants)
                    addAll(orderInfo.consumables)
                }
                val cartExpress = CartExpressModel(products)

                view.showCartDetails(cartExpress, orderInfo.date, orderInfo.time)
                tracking.trackVirtualOfficePendingOrderScreen()
            } else {
                tracking.trackVirtualOfficeNewOrderScreen()
                // Without order info, no navigation happens.
                response.orderInfo?.let {
                    view.navigateToOrderDetail(ExpressOrderModel(
                            minAmount = getMinAmount(),
                            maxAmount = getMaxAmount(),
                            date = it.date,
                            isNew = true,
                            cart = CartExpressModel()))
                }
            }
        } else {
            // A missing message is passed on as an empty string.
            view.showErrorAndFinish(response.error.msgError ?: "", false)
        }
    }

    fun getMinAmount(): Double {
        return validatedOrder?.orderInfo?.minAmount?.replace(",", ".")?.toDouble()
                ?: 0.0
    }

    fun getMaxAmount(): Double {
        return validatedOrder?.orderInfo?.maxAmount?.replace(",", ".")?.toDouble()
                ?: 0.0
    }

    fun submitOrder(cartExpress: CartExpressModel) {
        // isNew is false here, unlike the new-order route, and the given cart is passed on;
        // without validated order info the call does nothing.
        validatedOrder?.orderInfo?.let {
            view.navigateToOrderDetail(ExpressOrderModel(
                    minAmount = getMinAmount(),
                    maxAmount = getMaxAmount(),
                    date = it.date,
                    isNew = false,
                    cart = cartExpress))
        }
    }

    fun updateRequestOrder(cartProducts: List<Any>) {
        view.showProgress()
        tracking.trackExpressOrderFinish()
        // Order data is set only when a date is known, but the interactor runs either way.
        validatedOrder?.orderInfo?.date?.let {
            updateExpressOrderInteractor.setOrderData(
                    filterInstants(cartProducts),
                    filterConsumables(cartProducts),
                    it)
        }
        execute(updateExpressOrderInteractor, ::onSuccessUpdateRequestOrder)
    }

    /**
     * Keeps the list order and drops every other type, including the view's summary row;
     * filterConsumables works the same way for consumables.
     */
    private fun filterInstants(list: List<Any>): List<ProductInstantExpressModel.ProductInstant> {
        val result = mutableListOf<ProductInstantExpressModel.ProductInstant>()
        list.forEach { product ->
            if (product is ProductInstantExpressModel.ProductInstant) {
                result.add(product)
            }
        }
        return result
    }

    private fun filterConsumables(list: List<Any>): List<ProductConsumableExpressModel.ProductConsumable> {
        val result = mutableListOf<ProductConsumableExpressModel.ProductConsumable>()
        list.forEach { product ->
            if (product is ProductConsumableExpressModel.ProductConsumable) {
                result.add(product)
            }
        }
        return result
    }

    private fun onSuccessUpdateRequestOrder(domainModel: DomainModel) {
        val response = domainModel as UpdateExpressOrderModel
        // Success goes to view.onSuccess. On error, the message is shown if there is one, and then
        // view.onCancel is called.
        if (response.error.isSuccess()) {
            view.onSuccess()
        } else {
            response.error.msgError?.let { view.showMessage(it) }
            view.onCancel()
        }
    }
}

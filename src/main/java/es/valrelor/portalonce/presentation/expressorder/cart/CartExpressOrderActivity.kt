/*
 * Shows the express-order cart, lets the user change quantities or delete items, checks the
 * instant-product total against the order's minimum and maximum amounts, and hands the order to
 * the presenter. The order model comes from the launching Intent through getOrderModel, and
 * cartProducts holds its cart. setRecycler inserts a CartProductExpressModel at index 0 of the
 * products list, which refreshCartState and returnOrderResult account for. Each edit updates the
 * model, then runs validateTotal and updateTotalText. The presenter answers through
 * showOrderPlaced or showEmptyCart, and both of these finish with RESULT_OK.
 */
package es.valrelor.portalonce.presentation.expressorder.cart

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CartProductExpressModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.expressorder.neworder.ExpressOrderModel
import app.util.addDivider
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cart_order_express.*
import kotlinx.android.synthetic.main.view_header.view.*

class CartExpressOrderActivity : BaseActivity(), CartExpressOrderView {

    @Inject
    lateinit var presenter: CartExpressOrderPresenter

    lateinit var cartProducts: CartExpressModel
    private var maxAmount: Double = 0.0
    private var minAmount: Double = 0.0

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun getLayoutId(): Int = R.layout.activity_cart_order_express

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        title = getString(R.string.virtualOffice_expressOrders_newOrder_title)

        // The listener reads cartProducts only when tapped, and by then the lateinit field below
        // has been assigned.
        bindSendButton()
        cartProducts = getOrderModel().cart
        maxAmount = getOrderModel().maxAmount
        minAmount = getOrderModel().minAmount

        // A non-empty cart gets the list, the total and the limit checks. An empty one goes
        // straight to the empty-cart state.
        if (cartProducts.products.isNotEmpty()) {
            setRecycler()
            updateTotalText()
            validateTotal()
        } else {
            refreshCartState()
        }
    }

    override fun initInjection() {
        appComponent.injectCartExpressOrder(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                returnOrderResult()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // The pattern "#.00" gives two decimals but can drop the integer digit: 12.5 gives "12.50" and
    // 0.5 gives ".50". Exact zero is special-cased to "0.00".
    private fun formatPrice(number: Double): String {
        return if (number != 0.0)
            DecimalFormat("#.00").format(number)
        else "0.00"
    }

    // Returns whether the cart has products. At most one element counts as empty, because index 0
    // can hold the entry from setRecycler. That lone entry is removed, and totals, alerts, list
    // and confirm button are hidden or disabled. Otherwise confirming is enabled, which
    // validateTotal may then override.
    private fun refreshCartState(): Boolean {
        return if (cartProducts.products.size <= 1) {
            if (cartProducts.products.isNotEmpty()) cartProducts.products.removeAt(0)
            container_total_alert.visibility = View.GONE
            container_total_alert_info.visibility = View.GONE
            txt_total_cart.visibility = View.GONE

            header.textTitle.text =
                getString(R.string.virtualOffice_expressOrders_checkCart_emptyCart)

            confirm_order.isEnabled = false
            rvCartOrder.visibility = View.GONE

            false
        } else {
            txt_total_cart.visibility = View.VISIBLE
            confirm_order.isEnabled = true
            true
        }
    }

    private fun returnOrderResult() {
        val returnIntent = Intent()
        val newOrder = getOrderModel()
        newOrder.cart = cartProducts

        returnIntent.putExtra(KEY_ORDER_MODEL, newOrder)
        setResult(RESULT_OK, returnIntent)

        // Removing index 0 after the order model is put into the result drops the entry
        // setRecycler inserted.
        if (getOrderModel().cart.products.size > 0) {
            getOrderModel().cart.products.removeAt(0)
        }
        finish()
    }

    // validateTotal runs refreshCartState, so deleting the last product switches the screen to the
    // empty-cart state.
    private fun clickDelete(product: Any) {
        var productName = ""
        cartProducts.removeProduct(product)
        when (product) {
            is ProductInstantExpressModel.ProductInstant -> {
                productName = product.productCode + ' ' + product.product
            }
            is ProductConsumableExpressModel.ProductConsumable -> {
                productName = product.productCode + ' ' + product.product
            }
        }
        modalDialog.showMessage(
            this,
            getString(
                R.string.virtualOffice_expressOrders_alert_deletedProduct,
                productName
            )
        )
        rvCartOrder.adapter?.notifyDataSetChanged()
        validateTotal()
        updateTotalText()
    }

    // The adapter's position is used directly as the quantity. Position 0 deletes the product, and
    // position 3, for example, sets its quantity to 3 through updateProduct.
    private fun clickUpdateQuantity(position: Int, product: Any) {
        if (position == 0) {
            clickDelete(product)
        } else {
            cartProducts.updateProduct(product, position)
            validateTotal()
            updateTotalText()
        }
    }

    // Turns "1234.50" into "1234,50". A string without a dot passes through unchanged.
    private fun formatDecimalSeparator(value: String): String {
        return if (value.contains("."))
            value.replace(".", ",")
        else value
    }

    private fun getOrderModel(): ExpressOrderModel {
        return intent.getSerializableExtra(KEY_ORDER_MODEL) as ExpressOrderModel
    }

    // Sums import times quantity for instant products only, so consumables and the header entry
    // add nothing. Example: instants at 2.5 × 4 and 10 × 1 give 20.0.
    private fun calculateTotal(): Double {
        var total = 0.0
        getOrderModel().cart.products.forEach {
            if (it is ProductInstantExpressModel.ProductInstant) {
                total += it.import.toDouble() * it.quantity
            }
        }
        return total
    }

    // Limits are checked only when refreshCartState reports products. A total of 120 with max 100
    // shows "+20,00€". A total below minAmount shows the minimum. A total within range hides both
    // alerts and enables confirming.
    private fun validateTotal() {
        if (refreshCartState()) {
            val total = calculateTotal()
            if (total > maxAmount) {
                showLimitMessage(
                    true,
                    "+${formatDecimalSeparator(formatPrice(total - maxAmount))}€"
                )
            } else if (total < minAmount) {
                showLimitMessage(false, null)
            } else {
                container_total_alert.visibility = View.GONE
                container_total_alert_info.visibility = View.GONE
                confirm_order.isEnabled = true
            }
        }
    }

    fun bindSendButton() {
        confirm_order.setOnClickListener {
            presenter.updateRequestOrder(
                cartProducts.products,
                getOrderModel().date
            )
        }
    }

    private fun setRecycler() {
        val products = getOrderModel().cart.products
        val productCount = products.size
        if (productCount > 0) {
            // The header is built from the product count taken before insertion, so the count
            // excludes the header itself. The adapter receives this header as the list's first
            // element.
            products.add(0, CartProductExpressModel(productCount))
            rvCartOrder.layoutManager = LinearLayoutManager(this)
            rvCartOrder.addDivider()
            rvCartOrder.adapter =
                CartExpressAdapter(products, ::clickUpdateQuantity, ::clickDelete)
        }
    }

    private fun updateTotalText() {
        txt_total_cart.text = getString(
            R.string.virtualOffice_expressOrders_checkCart_totalCart,
            formatDecimalSeparator(formatPrice(calculateTotal()))
        )
    }

    // Either alert disables confirming. In the minimum case the info subtitle keeps whatever text
    // it had.
    private fun showLimitMessage(isExcess: Boolean, difference: String?) {
        container_total_alert.visibility = View.VISIBLE
        container_total_alert_info.visibility = View.VISIBLE
        confirm_order.isEnabled = false

        if (isExcess) {
            txt_total_alert.text = getString(
                R.string.virtualOffice_expressOrders_checkCart_excessCreditAmount
            )
            txt_total_alert_info_title.text =
                getString(R.string.virtualOffice_expressOrders_checkCart_information_subtitle)
            txt_total_alert_info_subtitle.text = difference
        } else {
            txt_total_alert.text = getString(
                R.string.virtualOffice_expressOrders_checkCart_underMinAmount,
                formatDecimalSeparator(formatPrice(minAmount))
            )
            txt_total_alert_info_title.text =
                getString(R.string.virtualOffice_expressOrders_checkCart_information_subtitle2)
        }
    }

    // The presenter calls this on a generic send error. It closes the cart and finishes with
    // RESULT_OK and no data.
    override fun showEmptyCart() {
        navigator.closeCart(this)
        setResult(RESULT_OK, null)
        finish()
    }

    override fun showOrderPlaced() {
        // isNew chooses which confirmation screen opens.
        if (getOrderModel().isNew) {
            navigator.goToExpressOrderConfirmationScreen(this)
        } else {
            navigator.goToExpressOrdersConfirmationScreen(this)
        }

        setResult(RESULT_OK, null)
        finish()
    }

    companion object {
        const val KEY_ORDER_MODEL = "key.order"
    }
}

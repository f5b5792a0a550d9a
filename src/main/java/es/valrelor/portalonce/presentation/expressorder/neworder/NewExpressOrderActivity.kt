/*
 * Screen for reviewing and sending a pending express order. Once it is attached, the presenter
 * validates the current order. It then either calls showCartDetails with a pending cart or sends
 * the user to the order-detail screen. showCartDetails stores the cart, fills the list with a
 * leading summary row and shows the header and button that onCreate hid. From then on the button
 * checks the instant-product total against the minimum and maximum before asking the presenter to
 * send the cart. The add-products link strips the summary row and reopens the detail screen with
 * the cart. Adapter callbacks edit cartProducts in place, and onSuccess, onCancel or
 * navigateToOrderDetail close this screen.
 */
package es.valrelor.portalonce.presentation.expressorder.neworder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.format.DateFormats
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CartProductExpressModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressAdapter
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressModel
import app.util.addDivider
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_new_order_express.*
import kotlinx.android.synthetic.main.view_header.view.textDescription as tvDescription
import views.NewExpressOrderView

class NewExpressOrderActivity : BaseActivity(), NewExpressOrderView {

    @Inject
    lateinit var presenter: NewExpressOrderPresenter

    /**
     * Only results that come back with this code are read in onActivityResult.
     */
    private val requestCode = 1

    /**
     * Set only by showCartDetails or onActivityResult. The click handlers, isCartValid and
     * calculateInstantTotal all read it, so none of them may run before a cart has been shown.
     */
    lateinit var cartProducts: CartExpressModel

    override fun initInjection() {
        appComponent.injectNewExpressOrder(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.activity_new_order_express

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this activity to the presenter as its view; the presenter's later calls to
        // showCartDetails, navigateToOrderDetail, onSuccess and onCancel go through it.
        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        headerView.tvDescription.text =
                getString(R.string.virtualOffice_expressOrders_newOrder_subTitle)

        setupCreateCartButton()
        // The header and button stay hidden until showOrderSummary makes them visible for a
        // pending cart.
        hideCheckoutControls()
    }

    fun setupCreateCartButton() {
        // Opens the detail screen with an empty cart; showOrderSummary later replaces this
        // listener with the checkout handler.
        createFirstCartButton.setOnClickListener { presenter.submitOrder(CartExpressModel()) }
    }

    private fun hideCheckoutControls() {
        headerView.visibility = View.GONE
        createFirstCartButton.visibility = View.GONE
    }

    override fun onSuccess() {
        // Opens the confirmation screen, reports RESULT_OK to whoever started this activity, then
        // closes it.
        navigator.navigateToExpressOrderConfirmation(this)
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    private fun isCartValid(): Boolean {
        val totalPrice = calculateInstantTotal()
        // A cart whose only rows are CartProductExpressModel summary entries passes without a
        // range check. Otherwise the instant total must lie within the presenter's min and max,
        // both inclusive. Example with min 50 and max 500: a total of 40 shows the under-minimum
        // alert and returns false, while 500 returns true.
        return when {
            cartProducts.products.filter { it !is CartProductExpressModel }.isEmpty() -> {
                true
            }
            totalPrice < presenter.getMinAmount() -> {
                modalDialog.showMessage(this, "${getString(R.string.express_order_form_fail_title)}\n\n" +
                        getString(R.string.virtualOffice_expressOrders_checkCart_alert_underMinAmount))
                false
            }
            totalPrice > presenter.getMaxAmount() -> {
                modalDialog.showMessage(this, "${getString(R.string.express_order_form_fail_title)}\n\n" +
                        getString(R.string.virtualOffice_expressOrders_checkCart_alert_excessCreditAmount))
                false
            }
            else -> true
        }
    }

    override fun showCartDetails(cart: CartExpressModel, date: String, time: String) {
        cartProducts = cart
        setRecycler()
        showOrderSummary(date, time,
                getString(R.string.virtualOffice_expressorders_status_pending))
    }

    //region RV - Adapter
    private fun setRecycler() {
        rvCurrentOrder.show()
        // itemsDetail is the list that cartProducts.products returns, so the summary row inserted
        // here becomes part of the cart. removeCartProducts, isCartValid and the presenter's
        // filters skip it. The row's count is taken before the insertion: three products give a
        // count of 3 and a list of four rows.
        val itemsDetail: MutableList<Any> = cartProducts.products
        itemsDetail.add(0, CartProductExpressModel(cartProducts.products.size))

        rvCurrentOrder.layoutManager = LinearLayoutManager(this)
        rvCurrentOrder.addDivider()
        // The adapter calls back into clickUpdateQuantity and clickDelete with the row's product.
        rvCurrentOrder.adapter = CartExpressAdapter(itemsDetail, ::clickUpdateQuantity, ::clickDelete)
    }

    private fun showOrderSummary(date: String, time: String, status: String) {
        headerView.visibility = View.VISIBLE
        createFirstCartButton.visibility = View.VISIBLE
        textViewStatus.show()
        textViewStatus.text = status
        textViewDateOrder.show()

        // Values arrive as yyyyMMdd and HHmmss; for example, the time 093000 is shown as 09:30.
        val forDate = DateFormats.reformatDate(date, "yyyyMMdd", "dd 'de' MMMM 'de' yyyy")
        val forTime = DateFormats.reformatDate(time, "HHmmss", "HH:mm")
        textViewDateOrder.text = "$forDate, $forTime"
        textAddProducts.show()
        textAddProducts.setOnClickListener { onAddProductsClick(it) }
        createFirstCartButton.text = getString(R.string.virtualOffice_expressOrders_checkCart_button)
        // Replaces the listener set in setupCreateCartButton, so from here on the button validates
        // and sends instead of opening an empty cart.
        createFirstCartButton.setOnClickListener { onCheckoutClick(it) }
        headerView.tvDescription
                .text = "${getString(R.string.virtualOffice_expressOrders_newOrder_pending_subtitle)}\n\n" +
                "${getString(R.string.virtualOffice_expressOrders_newOrder_pending_subtitle2)}"
    }

    private fun onAddProductsClick(view: View) {
        // The summary row is stripped first so the cart passed on holds only products.
        removeCartProducts()
        presenter.submitOrder(cartProducts)
    }

    private fun onCheckoutClick(view: View) {
        // Nothing is sent when the check fails; isCartValid has already shown the reason.
        if (isCartValid()) {
            presenter.updateRequestOrder(cartProducts.products)
        }
    }

    private fun removeCartProducts() {
        // Removes every CartProductExpressModel entry by clearing and refilling the existing list
        // in place, so anything else holding that list sees the change.
        val newList = cartProducts.products.filter { it !is CartProductExpressModel }
        cartProducts.products.clear()
        cartProducts.products.addAll(newList)
    }

    private fun clickUpdateQuantity(quantity: Int, product: Any) {
        // A quantity of zero is handled as a delete, which also shows the deleted-product alert.
        if (quantity == 0) {
            clickDelete(product)
        } else {
            cartProducts.updateProduct(product, quantity)
        }
    }

    private fun clickDelete(product: Any) {
        cartProducts.removeProduct(product)
        // Only the two product types give a name made of code plus product text; any other row
        // leaves the name empty in the alert.
        val productName = when (product) {
            is ProductConsumableExpressModel.ProductConsumable -> {
                "${product.productCode} ${product.product}"
            }
            is ProductInstantExpressModel.ProductInstant -> {
                "${product.productCode} ${product.product}"
            }
            else -> ""
        }
        modalDialog.showMessage(this,
                getString(R.string.virtualOffice_expressOrders_alert_deletedProduct,
                        productName))

        // Redraws the whole list after the removal.
        rvCurrentOrder.adapter?.notifyDataSetChanged()
    }
    //endregion RV - Adapter

    override fun navigateToOrderDetail(expressOrderModel: ExpressOrderModel) {
        navigator.navigateToExpressOrderDetail(this, expressOrderModel)
        // This screen closes once the detail screen is opened.
        finish()
    }

    override fun onCancel() {
        navigator.navigateToExpressOrderError(this)
        // Reports RESULT_OK here too, the same as onSuccess, after opening the error screen.
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this activity's own request code is read; an OK result with no
        // data closes the screen.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                this.requestCode -> {
                    if (data != null) {
                        // The ExpressOrderModel returned under key.order replaces the whole cart;
                        // the list is not redrawn here.
                        cartProducts = (data.getSerializableExtra("key.order") as ExpressOrderModel).cart
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    private fun calculateInstantTotal(): Double {
        var result = 0.0
        cartProducts.products.forEach {
            if (it is ProductInstantExpressModel.ProductInstant) {
                // Only instant products count toward the amount limits; consumables are ignored.
                // Example: instants at 10.0 × 3 and 5.0 × 2 give 40.0.
                result += it.import.toDouble() * it.quantity
            }
        }
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}

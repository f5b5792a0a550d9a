/*
 * Runs the express-order product picker: two tabs, instant products and consumables, whose
 * selections collect in a cart that is sent to a cart screen and merged back when that screen
 * returns. The presenter is attached in onCreate and later calls onProductsLoaded, which builds
 * the pager and loads the cart from the launching intent. updateFragments relies on that pager
 * already existing. Submitting attaches the cart to the order and opens the cart screen.
 * onActivityResult takes the returned cart and hands it to the presenter with the leftovers of the
 * old one.
 */
package es.valrelor.portalonce.presentation.expressorder.products

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressDataModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressModel
import es.valrelor.portalonce.presentation.expressorder.neworder.ExpressOrderModel
import es.valrelor.portalonce.presentation.expressorder.products.consumable.ProductConsumableFragment
import es.valrelor.portalonce.presentation.expressorder.products.instant.ProductInstantFragment
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_product_order_express.*

class ProductExpressOrderActivity : BaseActivity(), ProductExpressOrderView {

    @Inject
    lateinit var presenter: ProductExpressOrderPresenter

    // Starts empty and is replaced twice: by the intent's cart in onProductsLoaded and by the
    // returned cart in onActivityResult. Until the first replacement, submitting always hits the
    // empty-cart message.
    private var cart = CartExpressModel()
    // Shadowed by the parameter of onActivityResult, which is why that method compares against
    // this.requestCode.
    private val requestCode = 1

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int = R.layout.activity_product_order_express

    override fun initInjection() = appComponent.injectProductExpressOrder(this)

    private fun readOrder(): ExpressOrderModel {
        // The launching intent must carry an ExpressOrderModel under key.order, because the cast
        // has no fallback.
        return intent.getSerializableExtra("key.order") as ExpressOrderModel
    }

    private fun buildProductMap(model: ProductInstantExpressDataModel): LinkedHashMap<String, List<ProductInstantExpressModel>> {
        // A LinkedHashMap keeps insertion order, so the voluntary group always comes before the
        // required group in the instant tab.
        val map = LinkedHashMap<String, List<ProductInstantExpressModel>>()

        val voluntaryKey = getString(R.string.label_express_order_product_voluntary)
        map[voluntaryKey] = model.voluntaryProducts

        val requiredKey = getString(R.string.label_express_order_product_required)
        map[requiredKey] = model.requiredProducts

        return map
    }

    private fun submitOrder() {
        // An empty cart never opens the cart screen. A message is shown instead.
        if (cart.products.isNotEmpty()) {
            val order = readOrder()
            order.cart = cart
            // The same requestCode is checked in onActivityResult, so only this launch's result is
            // merged back.
            navigator.openCart(this, requestCode, order)
        } else {
            modalDialog.showMessage(
                this,
                getString(R.string.virtualOffice_expressOrders_checkCart_emptyCart)
            )
        }
    }

    // Both handlers match DialogInterface.OnClickListener's signature so onBackPressed can pass
    // them as method references.
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun finishActivity(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun setupListeners() {
        btSubmit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onSubmitClick(view: View) = submitOrder()

    private fun setupViewPager(
        productData: LinkedHashMap<String, List<ProductInstantExpressModel>>,
        consumablesData: ArrayList<ProductConsumableExpressModel>
    ) {
        val adapter = ProductPagerAdapter(
            this.supportFragmentManager,
            this,
            productData,
            consumablesData
        )
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    // Changes go to whichever cart object is current, so after onActivityResult replaces it, the
    // new cart receives them.
    fun addProduct(product: Any) {
        cart.updateProduct(product)
    }

    override fun updateFragments(
        productData: ProductInstantExpressDataModel,
        consumableData: ArrayList<ProductConsumableExpressModel>
    ) {
        // Requires onProductsLoaded to have set the adapter first. Indices 0 and 1 must match the
        // adapter's instant/consumable order.
        val adapter = viewPager.adapter as ProductPagerAdapter
        (adapter.getItem(0) as ProductInstantFragment).updateProducts(buildProductMap(productData))
        (adapter.getItem(1) as ProductConsumableFragment).setProducts(consumableData)
    }

    override fun onProductsLoaded(
        productData: ProductInstantExpressDataModel,
        consumableData: ArrayList<ProductConsumableExpressModel>
    ) {
        // The pager is built before the cart is read, so the fragments exist when the presenter
        // applies the cart.
        setupViewPager(buildProductMap(productData), consumableData)
        cart = readOrder().cart
        presenter.applyCart(cart)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK without data closes this screen. Any other result code leaves state
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            if (data == null) {
                finish()
            } else {
                val order = data.extras?.get("key.order") as ExpressOrderModel
                // The old object is kept because it is trimmed in place and passed alongside the
                // new cart.
                val oldCart = cart
                cart = order.cart
                // Keep only the old products that are not in the returned cart
                val remaining = oldCart.products.filter { product ->
                    when (product) {
                        is ProductConsumableExpressModel.ProductConsumable -> !cart.products.any {
                            it is ProductConsumableExpressModel.ProductConsumable && it.productCode == product.productCode
                        }
                        is ProductInstantExpressModel.ProductInstant -> !cart.products.any {
                            it is ProductInstantExpressModel.ProductInstant && it.productCode == product.productCode
                        }
                        else -> true
                    }
                }
                // Safe to clear here because filter has already built remaining as a separate
                // list. Clearing first would leave the old cart empty.
                oldCart.products.clear()
                oldCart.products.addAll(remaining)
                presenter.applyCart(cart, oldCart)
            }
        }
    }

    override fun onBackPressed() {
        // dismissDialog keeps the user on this screen and finishActivity closes it. They are
        // passed in the same order as the stay and leave labels.
        modalDialog.showDialogWithButtons(
            this,
            getString(R.string.virtualOffice_expressOrders_newOrder_exit_title) + "\n" +
                getString(R.string.virtualOffice_expressOrders_newOrder_exit_subtitle),
            DialogInterface.OnClickListener(this::dismissDialog),
            DialogInterface.OnClickListener(this::finishActivity),
            getString(R.string.virtualOffice_expressOrders_newOrder_exit_alert_stay),
            getString(R.string.virtualOffice_expressOrders_newOrder_exit_alert_leave)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before any other setup so presenter callbacks can reach this view.
        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        title = getString(R.string.virtualOffice_expressOrders_newOrder_title)

        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.express_order_cart, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow goes through the same exit confirmation as the back
                // button.
                onBackPressed()
                true
            }
            R.id.cartShop -> {
                // The cart menu item behaves exactly like the submit button.
                submitOrder()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}

/**
 * Page 0 holds the instant products, page 1 the consumables. The fragments are built once, so
 * getItem returns the same instances the pager shows.
 */
class ProductPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    productData: LinkedHashMap<String, List<ProductInstantExpressModel>>,
    consumablesData: ArrayList<ProductConsumableExpressModel>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both fragments are created once from the constructor's data. Later data changes reach them
     * through updateFragments rather than through a new adapter.
     */
    private val fragments: List<Fragment> = listOf(
        ProductInstantFragment.newInstance(productData),
        ProductConsumableFragment.newInstance(consumablesData)
    )

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    // No string exists for the consumables tab yet, so only the instant tab gets a title.
    override fun getPageTitle(position: Int): CharSequence? =
        if (position == 0) context.getString(R.string.liquidation_products_instant) else null
}

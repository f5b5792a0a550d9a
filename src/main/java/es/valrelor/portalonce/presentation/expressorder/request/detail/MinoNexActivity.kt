/*
 * Shows one express order that the launching intent carries as a serialized OrderHistoryModel
 * under ORDER_KEY. onCreate attaches the presenter and sets up the toolbar with up navigation,
 * then fills the header views and the product list. Both steps read the order through
 * getOrderDetail, which reads the intent extra again on every call. The product list is a
 * RecyclerView whose adapter receives a mixed list: one header marker followed by the order's
 * products.
 */
package es.valrelor.portalonce.presentation.expressorder.request.detail

import app.util.addDivider
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HeaderDetaillOrderExpressHistoryModel
import es.valrelor.portalonce.domain.model.OrderHistoryModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_detail_request_order_express.*
import app.minonex.MinoNexPresenter as DetailOrderExpressPresenter
import app.minonex.OrderExpressAdapter

class MinoNexActivity : BaseActivity() {

    companion object {
        const val ORDER_KEY = "key.order"
    }

    @Inject
    lateinit var presenter: DetailOrderExpressPresenter

    override fun getLayoutId() = R.layout.activity_detail_request_order_express

    override fun createPresenter() = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = getString(R.string.virtualOffice_expressOrders_checkOrders_title)
        bindOrderHeader()
        setupProductList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves exactly like the system back button, and the event is
        // reported as consumed.
        return if (item.itemId == android.R.id.home) {
            onBackPressed(); true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectMinoNex(this)
    }

    /**
     * Casting to a non-null type means a missing ORDER_KEY extra throws here instead of giving
     * null, so any caller must put the order in the intent.
     */
    private fun getOrderDetail(): OrderHistoryModel = intent.getSerializableExtra(ORDER_KEY) as OrderHistoryModel

    private fun bindOrderHeader() {
        date_order_express.text = getOrderDetail().getFormattedDateOrder()
        status_order_express.text = getOrderDetail().status
        id_order_express.text = getString(R.string.virtualoffice_expressorders_detail_id, getOrderDetail().idOrder)
        // The total goes through valueOrZero, so an order with an empty total string still shows a
        // number in the formatted text.
        total_order_express.text = getString(R.string.virtualOffice_expressOrders_checkCart_totalCart, valueOrZero(getOrderDetail().totalOrder))
    }

    /**
     * Only an exactly empty string is replaced: "" becomes "0", while "12.50" or a blank " " is
     * returned unchanged.
     */
    private fun valueOrZero(value: String): String {
        return if (value.isEmpty()) "0" else value
    }

    private fun setupProductList() {
        rvProductOrderList.layoutManager = LinearLayoutManager(this)
        rvProductOrderList.addDivider()
        // Typed as Any so the header marker and the product models can share one list.
        val data = arrayListOf<Any>()
        // The header marker comes first, so the product at products[i] sits at adapter position i
        // + 1.
        data.add(HeaderDetaillOrderExpressHistoryModel.INSTANCE)
        data.addAll(getOrderDetail().products)
        rvProductOrderList.adapter = OrderExpressAdapter(data)
    }
}

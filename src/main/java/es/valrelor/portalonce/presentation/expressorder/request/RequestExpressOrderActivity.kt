/*
 * Shows the history of express orders. Attaching the presenter in onCreate starts the load, and
 * the presenter answers through updateList or showMessage. Each updateList puts a header in front
 * of the orders and installs a new adapter. Tapping an order opens its detail through the
 * navigator, and the toolbar's up arrow acts as back.
 */
package es.valrelor.portalonce.presentation.expressorder.request

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HeaderOrderExpressHistoryModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import app.util.addDivider as setupLinearDivider
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_request_order_express.*

class RequestExpressOrderActivity : BaseActivity(), RequestExpressOrderView {

    override fun getLayoutId(): Int = R.layout.activity_request_order_express

    @Inject
    lateinit var presenter: RequestExpressOrderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's onViewAttached starts the history fetch, so the view must be usable from
        // here on.
        presenter.attachView(this)

        with(toolBar) {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            this@RequestExpressOrderActivity.title = getString(R.string.virtualOffice_expressOrders_checkOrders_title)
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvOrderList.layoutManager = LinearLayoutManager(this)
        rvOrderList.setupLinearDivider()
    }

    override fun updateList(orders: MutableList<Any>) {
        // Mutates the caller's list so the header sits at index 0 and shifts every order by one
        // position.
        orders.add(0, HeaderOrderExpressHistoryModel.INSTANCE)
        // A fresh adapter is set on each update rather than the old one being refreshed.
        rvOrderList.adapter = HistoryOrderAdapter(orders){
            navigator.openOrderDetail(this, it)
        }
    }

    // An unchecked cast that relies on the presenter accepting any BaseView.
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    // Fills presenter, which onCreate needs for attachView.
    override fun initInjection() {
        appComponent.injectRequestExpressOrder(this)
    }
}

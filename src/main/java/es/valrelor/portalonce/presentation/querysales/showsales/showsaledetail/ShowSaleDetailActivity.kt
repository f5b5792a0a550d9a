/*
 * Shows the details of one sale that arrives in the launching intent, and offers a button that
 * opens the sales caption screen. onCreate attaches the activity to SalePresenter, sets up a
 * toolbar with an up arrow and passes the deserialized SaleResult to the presenter. The presenter
 * calls back showSaleDetails with ready-made strings, which fill three header texts and a list
 * fragment. The lateinit presenter field must be assigned before onCreate reads it, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.result.SaleResult
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem

import app.util.replaceFragment

import ui.edittext.CustomEditTextFragment

import app.sales.presentation.SalePresenter
import app.sales.presentation.SaleView

class ShowSaleDetailActivity : BaseActivity(), SaleView {

    lateinit var showSaleDetailPresenter: SalePresenter

    private fun getSaleResult(): SaleResult {
        // Reads the sale stored under "extra_sale". A missing extra makes the null cast throw, and
        // so does a value of any other type, so whoever launches this screen must always put a
        // SaleResult there.
        return intent.getSerializableExtra("extra_sale") as SaleResult
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.btnPassiveRequest).setOnClickListener {
            navigator.navigateToSalesCaption(this)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_show_sale_detail

    /**
     * Type arguments are erased at runtime, so this cast only satisfies the compiler. It lets the
     * base class hold the SalePresenter as a presenter of the base view type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = showSaleDetailPresenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before showSale below, so the presenter already has a view to call
        // showSaleDetails on.
        showSaleDetailPresenter.attachView(this)
        setSupportActionBar(findViewById(R.id.myToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.detail_sales_title)
        showSaleDetailPresenter.showSale(getSaleResult())
        bindClickListeners()
        setNamePage(getString(R.string.tracking_screen_management_paySheet_sales_detail))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like the
        // back key; every other item goes to the base class.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectShowSaleDetail(this)
    }

    override fun showSaleDetails(
            amountTitle: String,
            type: String,
            date: String,
            maxDate: String,
            amountAssigned: String,
            amountRequested: String,
            amountWithdrawal: String,
            amountFluctuating: String,
            amountRefunded: String,
            tpvSale: String,
            regSale: String,
            pt: String
    ) {
        findViewById<TextView>(R.id.textAmountTitle).text = amountTitle
        findViewById<TextView>(R.id.textSaleType).text = type
        findViewById<TextView>(R.id.textSaleDate).text = date
        // Nine rows, each pairing a label resource with its value string, are added in this fixed
        // order and wrapped in a ListDataItem for the fragment placed in containerSaleData.
        val dataList: MutableList<DataItem> = mutableListOf()
        dataList.add(DataItem(R.string.max_return_date, maxDate))
        dataList.add(DataItem(R.string.amount_allocated, amountAssigned))
        dataList.add(DataItem(R.string.quantity_requested, amountRequested))
        dataList.add(DataItem(R.string.cantidad_retirada, amountWithdrawal))
        dataList.add(DataItem(R.string.cantidad_fluctuante, amountFluctuating))
        dataList.add(DataItem(R.string.cantidad_devuelta, amountRefunded))
        dataList.add(DataItem(R.string.amount_sales_TPV, tpvSale))
        dataList.add(DataItem(R.string.amount_sales_regularized, regSale))
        dataList.add(DataItem(R.string.participacion_calculo, pt))
        val listDataItem = ListDataItem(0, dataList)
        replaceFragment(CustomEditTextFragment.newInstance(listDataItem), R.id.containerSaleData)
    }

    companion object
}

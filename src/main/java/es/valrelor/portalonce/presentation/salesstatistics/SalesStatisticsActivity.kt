/*
 * Lets the user pick a year, month, place and product from four selectors, then asks
 * SalesStatisticsPresenter for the matching statistics and hands the result to the navigator. The
 * presenter fills the selectors through the show* callbacks, and each callback copies the incoming
 * items and selects the first one. Changing the month re-queries places and products, or only
 * products for the annual entry. The continue button sends the four selected codes to
 * queryStatistics.
 */
package es.valrelor.portalonce.presentation.salesstatistics

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SalesStatisticsModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import app.domain.selector.CodeItem
import views.SalesStatisticsView

class SalesStatisticsActivity : BaseActivity(), SalesStatisticsView {
    /**
     * Filled by initInjection through appComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var salesStatisticsPresenter: SalesStatisticsPresenter


    private fun setupListeners() {
        findViewById<TextSelectorList>(R.id.month).setListener { item ->
            if (findViewById<TextSelectorList>(R.id.month).elementSelected?.name.equals("Anual")) {
                findViewById<LinearLayout>(R.id.l_places).visibility = View.GONE
                salesStatisticsPresenter.queryProducts(findViewById<TextSelectorList>(R.id.month).elementSelected?.code!!)
            } else {
                findViewById<LinearLayout>(R.id.l_places).visibility = View.VISIBLE
                salesStatisticsPresenter.queryPlaces(findViewById<TextSelectorList>(R.id.month).elementSelected?.code!!)
            }
        }

        findViewById<Button>(R.id.continue_sales_statistics).setOnClickListener { view ->
            val year = findViewById<TextSelectorList>(R.id.year).elementSelected?.code
            val month = findViewById<TextSelectorList>(R.id.month).elementSelected?.code
            val place = findViewById<TextSelectorList>(R.id.places).elementSelected?.code
            val product = findViewById<TextSelectorList>(R.id.products).elementSelected?.code
            salesStatisticsPresenter.queryStatistics(year, month, place, product)
        }

    }

    override fun initInjection() {
        appComponent
            .injectSalesStatistics(this)
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        // Unchecked cast: the presenter is typed for SalesStatisticsView while the base class
        // expects BaseView.
        return salesStatisticsPresenter as BasePresenter<BaseView>
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, acts as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sales_statistics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the injected presenter, so initInjection must have filled the lateinit field by
        // this point.
        salesStatisticsPresenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Clears the default activity title so the toolbar shows none.
        title = ""
        setupListeners()
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_salesStatistics_query))
    }

    override fun showYears(yearList: ArrayList<CodeItem>) {
        // Each item is rebuilt from only its code and name with an empty third list, so any nested
        // entries from the presenter are dropped before display.
        val list: ArrayList<CodeItem> = ArrayList()
        for (item in yearList) {
            list.add(
                CodeItem(item.code, item.name, ArrayList())
            )
        }
        findViewById<TextSelectorList>(R.id.year).setListFromList(list)
        // Preselecting index 0 matches the presenter, which has already stored the first year's
        // code as its current year.
        findViewById<TextSelectorList>(R.id.year).selectIndex(0)
    }

    override fun showMonths(monthList: ArrayList<CodeItem>) {
        val list: ArrayList<CodeItem> = ArrayList()
        for (item in monthList) {
            list.add(
                CodeItem(item.code, item.name, ArrayList())
            )
        }
        findViewById<TextSelectorList>(R.id.month).setListFromList(list)
        // Index 0 mirrors the month code the presenter stored before calling this.
        findViewById<TextSelectorList>(R.id.month).selectIndex(0)
    }

    override fun showPlaces(placeList: ArrayList<CodeItem>) {
        val list: ArrayList<CodeItem> = ArrayList()
        for (item in placeList) {
            list.add(
                CodeItem(item.code, item.name, ArrayList())
            )
        }
        findViewById<TextSelectorList>(R.id.places).setListFromList(list)
        // Index 0 mirrors the place code the presenter stored before querying products.
        findViewById<TextSelectorList>(R.id.places).selectIndex(0)
    }

    override fun showProducts(productList: ArrayList<CodeItem>) {
        val list: ArrayList<CodeItem> = ArrayList()
        for (item in productList) {
            list.add(
                CodeItem(item.code, item.name, ArrayList())
            )
        }
        findViewById<TextSelectorList>(R.id.products).setListFromList(list)
        findViewById<TextSelectorList>(R.id.products).selectIndex(0)
    }

    override fun showStatistics(salesStatisticsModel: SalesStatisticsModel) {
        // The year is passed as its code, but the month and place as display names for the results
        // screen.
        val year = findViewById<TextSelectorList>(R.id.year).elementSelected?.code
        val month = findViewById<TextSelectorList>(R.id.month).elementSelected?.name
        val place = findViewById<TextSelectorList>(R.id.places).elementSelected?.name
        navigator.openShowSalesStatistics(this, salesStatisticsModel, year, month, place)
    }



}

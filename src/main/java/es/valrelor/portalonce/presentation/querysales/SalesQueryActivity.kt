/*
 * Hosts the sales query screen, with year, month and place selectors and a search button. The
 * activity only renders lists and forwards selections; SalesQueryPresenter fetches the data and
 * calls back through the SalesQueryView methods. Picking a year asks the presenter for months, and
 * picking a month asks it for places. The search button sends all three codes, but only once each
 * one has a value.
 */
package es.valrelor.portalonce.presentation.querysales

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem
import views.SalesQueryView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SalesResult
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject

class SalesQueryActivity : BaseActivity(), SalesQueryView {

    /**
     * Filled by initInjection through the app component; it must be set before onCreate calls
     * attachView.
     */
    @Inject
    lateinit var salesQueryPresenter: SalesQueryPresenter

    override fun getLayoutId(): Int = R.layout.activity_sales_query

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the presenter this activity as its view, so its later progress, list and retry
        // calls land here.
        salesQueryPresenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
        actionbar?.setDisplayShowHomeEnabled(true)
        // Empty title so the toolbar shows no text beside the up arrow.
        title = ""

        setupListeners()

        setNamePage(getString(R.string.tracking_screen_management_paySheet_sales_query))
    }

    /**
     * Unchecked cast: the presenter is typed to SalesQueryView, and generic erasure lets it pass
     * as a BasePresenter of BaseView at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = salesQueryPresenter as BasePresenter<BaseView>

    /**
     * Each item is copied with a fresh empty child list before it reaches the selector, and then
     * the first entry is selected. The presenter also takes the first year as its default.
     */
    override fun showYearList(yearList: ArrayList<CodeItem>) {
        val list = ArrayList<CodeItem>()
        yearList.forEach { item ->
            list.add(CodeItem(item.code, item.name, ArrayList()))
        }
        findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorYear).setListFromList(list)
        findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorYear).selectIndex(0)
    }

    override fun showMonthList(monthList: ArrayList<CodeItem>) {
        val list = ArrayList<CodeItem>()
        monthList.forEach { item ->
            list.add(CodeItem(item.code, item.name, ArrayList()))
        }
        findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorMonth).setListFromList(list)
        findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorMonth).selectIndex(0)
    }

    override fun showPlaceList(placesList: ArrayList<CodeItem>) {
        val list = ArrayList<CodeItem>()
        placesList.forEach { item ->
            list.add(CodeItem(item.code, item.name, ArrayList()))
        }
        findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorPlace).setListFromList(list)
        findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorPlace).selectIndex(0)
    }

    /**
     * The three values come from the presenter's stored fields, not from the selectors at callback
     * time.
     */
    override fun showSalesResult(salesResult: SalesResult, year: String, month: String, place: String) {
        navigator.navigateToSalesResult(this, salesResult, year, month, place)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts as back; returning true marks the event consumed.
            android.R.id.home ->
                {
                    onBackPressed()
                    true
                }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The place selector gets no listener; its value is only read when search is pressed.
     */
    private fun setupListeners() {
        (findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorYear)).setListener(::onYearSelected)
        (findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorMonth)).setListener(::onMonthSelected)
        (findViewById<Button>(ViewIds.btnSearch)).setOnClickListener(::onSearchClick)
    }

    /**
     * The view argument is unused; the selector is looked up again to read the chosen year code.
     */
    private fun onYearSelected(view: View) {
        salesQueryPresenter.queryMonths(
            findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorYear).elementSelected?.code!!)
    }

    private fun onMonthSelected(view: View) {
        salesQueryPresenter.queryPlaces(findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorMonth).elementSelected?.code!!)
    }

    private fun onSearchClick(view: View) {
        // A missing selection becomes an empty string, and the check below then drops the search.
        // For example, a chosen year and month with no place sends nothing.
        val year: String = findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorYear).elementSelected?.code ?: ""
        val month: String = findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorMonth).elementSelected?.code ?: ""
        val place: String = findViewById<es.valrelor.portalonce.presentation.widget.selector.TextSelectorList>(ViewIds.selectorPlace).elementSelected?.code ?: ""

        if (year.isNotEmpty() && month.isNotEmpty() && place.isNotEmpty()) {
            salesQueryPresenter.querySales(year, month, place)
        }
    }

    override fun injectDependencies() { navigator.inject(this) }

    override fun initInjection() { appComponent.injectSalesQuery(this) }
}

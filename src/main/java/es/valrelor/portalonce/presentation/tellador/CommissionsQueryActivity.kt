/*
 * Screen where the user picks a year, then a month, then a place or a period, and asks for
 * commissions or sales for that choice. onCreate calls initView, which attaches this view to the
 * presenter, sets up the toolbar and binds the selector and button listeners. Picking a year asks
 * the presenter for months, and picking a month asks it for periods or places. The presenter
 * answers through the show and set methods below, which fill the selectors, switch which of the
 * place and period selectors is visible, or open a results screen. The selected codes live only in
 * the selectors and are read again at click time and at navigation time.
 */
package es.valrelor.portalonce.presentation.tellador

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import views.CommissionsQueryView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.Commissions
import es.valrelor.portalonce.domain.model.SalesResult
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem

class CommissionsQueryActivity : BaseActivity(), CommissionsQueryView {


    /**
     * Filled by initInjection through appComponent; it must be set before initView calls
     * attachView on it.
     */
    @Inject
    lateinit var commissionsQueryPresenter: CommissionsQueryPresenter

    override fun getLayoutId(): Int = R.layout.activity_commissions_query

    private fun bindListeners() {
        findViewById<TextSelectorList>(ViewIds.yearSelector).setListener {
            onYearSelected(it)
        }
        findViewById<TextSelectorList>(ViewIds.monthSelector).setListener {
            onMonthSelected(it)
        }
        findViewById<Button>(ViewIds.commissionsButton).setOnClickListener {
            onQueryClick(it)
        }
        findViewById<Button>(ViewIds.salesButton).setOnClickListener {
            onSalesQueryClick(it)
        }
    }

    private fun onYearSelected(view: View) {
        // The !! throws if the year selector has no selected element when this listener runs.
        commissionsQueryPresenter.queryMonths(findViewById<TextSelectorList>(ViewIds.yearSelector)?.elementSelected!!.code)
    }
    private fun onMonthSelected(view: View) {
        // Sends the year and month codes together, and the presenter replies with either
        // showPeriods or showPlaces, with setPlaceVisibility choosing which selector is shown.
        commissionsQueryPresenter.queryPeriodsOrPlaces(
            findViewById<TextSelectorList>(ViewIds.yearSelector)?.elementSelected!!.code,
            findViewById<TextSelectorList>(ViewIds.monthSelector)?.elementSelected!!.code
        )
    }
    private fun onQueryClick(view: View) {
        // All four codes may be null and are passed as they are. Place and period are both sent
        // even though setPlaceVisibility keeps only one of those selectors visible.
        commissionsQueryPresenter.tellaDor(
            findViewById<TextSelectorList>(ViewIds.yearSelector)?.elementSelected?.code,
            findViewById<TextSelectorList>(ViewIds.monthSelector)?.elementSelected?.code,
            findViewById<TextSelectorList>(ViewIds.placeSelector)?.elementSelected?.code,
            findViewById<TextSelectorList>(ViewIds.periodSelector)?.elementSelected?.code
        )
    }
    private fun onSalesQueryClick(view: View) {
        // The sales query uses the place code but not the period.
        commissionsQueryPresenter.querySales(
            findViewById<TextSelectorList>(ViewIds.yearSelector)?.elementSelected?.code,
            findViewById<TextSelectorList>(ViewIds.monthSelector)?.elementSelected?.code,
            findViewById<TextSelectorList>(ViewIds.placeSelector)?.elementSelected?.code
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Attaching comes first so that any presenter callback finds a view to update.
        commissionsQueryPresenter.attachView(this)
        // toolbar
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Clears the toolbar text; the page name goes to setNamePage instead.
        title = ""
        bindListeners()
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_commissions))
    }

    /**
     * Handles the toolbar back button
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // android.R.id.home is the up arrow enabled just above in initView, and it behaves like
        // the back key.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * Injection
     */

    override fun initInjection() {
        appComponent.injectCommissionsQuery(this)
    }

    override fun inject() {
        // Opens the login screen through the navigator; the dependency wiring is done in
        // initInjection.
        navigator.navigateToLogin(this)
    }

    /**
     * Override methods
     */

    override fun showLoading() {
        spinnerLoading.showLoading(this)
    }

    override fun hideLoading() {
        spinnerLoading.dismiss()
    }

    override fun showNoData() {
        modalDialog.showMessage(this, getString(R.string.text_no_data))
    }

    override fun showNoSales() {
        modalDialog.showMessage(this, getString(R.string.placeholder_sales_empty_description))
    }

    override fun showPeriods(periodList: ArrayList<CodeItem>) {
        // Copies each item with an empty subtypes list, so the selector gets a flat list.
        // selectIndex(0) then preselects the first entry; for periods [P1, P2], P1 becomes the
        // selected one.
        val list = ArrayList<CodeItem>()
        periodList.forEach {
            list.add(CodeItem(code = it.code, name = it.name, subtypes = ArrayList()))
        }
        val selector = findViewById<TextSelectorList>(ViewIds.periodSelector)
        selector.setListFromList(list)
        selector.selectIndex(0)
    }

    override fun showCommissions(commissions: Commissions) {
        // Year and month are read from the selectors when the result arrives, not when the button
        // was pressed.
        navigator.navigateToCommissions(
            context = this,
            commissions = commissions,
            year = findViewById<TextSelectorList>(ViewIds.yearSelector)?.elementSelected?.code,
            month = findViewById<TextSelectorList>(ViewIds.monthSelector)?.elementSelected?.code
        )
    }

    override fun showSalesResult(salesResult: SalesResult) {
        navigator.navigateToSalesResult(
            context = this,
            salesResult = salesResult,
            year = findViewById<TextSelectorList>(ViewIds.yearSelector)?.elementSelected?.code!!,
            month = findViewById<TextSelectorList>(ViewIds.monthSelector)?.elementSelected?.code!!,
            commission = findViewById<TextSelectorList>(ViewIds.placeSelector)?.elementSelected?.code!!
        )
    }

    override fun setPlaceVisibility(showPlaces: Boolean) {
        // The place and period selectors are mutually exclusive. With showPlaces true the place
        // selector is shown and the period selector is removed from the layout; with false it is
        // the reverse.
        findViewById<TextSelectorList>(ViewIds.placeSelector).visibility = if (showPlaces) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<TextSelectorList>(ViewIds.periodSelector).visibility = if (showPlaces) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun setSearchButtonVisibility(showAuthorize: Boolean) {
        // GONE removes the sales button from the layout, so its space is not kept.
        findViewById<Button>(ViewIds.salesButton).visibility = if (showAuthorize) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showPlaces(placeList: ArrayList<CodeItem>) {
        // Same flattening as showPeriods; the first place is preselected.
        val list = ArrayList<CodeItem>()
        placeList.forEach {
            list.add(CodeItem(code = it.code, name = it.name, subtypes = ArrayList()))
        }
        val selector = findViewById<TextSelectorList>(ViewIds.placeSelector)
        selector.setListFromList(list)
        selector.selectIndex(0)
    }

    override fun showMonths(monthList: ArrayList<CodeItem>) {
        // Same flattening, and the first month is preselected.
        val list = ArrayList<CodeItem>()
        monthList.forEach {
            list.add(CodeItem(code = it.code, name = it.name, subtypes = ArrayList()))
        }
        val selector = findViewById<TextSelectorList>(ViewIds.monthSelector)
        selector.setListFromList(list)
        selector.selectIndex(0)
    }

    override fun showYears(yearList: ArrayList<CodeItem>) {
        // Same flattening, and the first year is preselected.
        val list = ArrayList<CodeItem>()
        yearList.forEach {
            list.add(CodeItem(code = it.code, name = it.name, subtypes = ArrayList()))
        }
        val selector = findViewById<TextSelectorList>(ViewIds.yearSelector)
        selector.setListFromList(list)
        selector.selectIndex(0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> {
        // The unchecked cast succeeds at runtime because generic type arguments are erased on the
        // JVM.
        return commissionsQueryPresenter as BasePresenter<BaseView>
    }


}

/*
 * Runs the liquidation-report search by year and month. It uses a year selector and a month
 * selector and passes the chosen codes to LiquidationReportDatesPresenter. onCreate attaches the
 * presenter. Years come back through showYears, which also fills the months and selects the first
 * entry of both selectors. Pressing the search button sends both codes to queryReport, and the
 * navigator opens the returned report list.
 */
package es.valrelor.portalonce.presentation.liquidationreport.dates

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DataItemModel
import es.valrelor.portalonce.domain.model.ReportModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import liquidationdates.LiquidationReportDatesView
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem
import app.util.FragmentNavigator

class LiquidationReportDatesActivity : BaseActivity(), LiquidationReportDatesView {

    /**
     * This is lateinit, so reading it before injection has run throws. onCreate reads it right
     * after super.onCreate.
     */
    @Inject
    lateinit var presenter: LiquidationReportDatesPresenter

    override fun getLayoutId(): Int = R.layout.activity_liquidation_report_dates
    /**
     * The unchecked cast lets the base activity hold the presenter under its generic view type.
     */
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""

        setupListeners()

        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_liquidation_reports_date))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow, enabled in onCreate, acts the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectLiquidationReportDates(this)
    }

    private fun setupListeners() {
        findViewById<Button>(ViewIds.searchButton).setOnClickListener { onSearchClicked(it) }
    }

    /**
     * A selector with nothing selected gives an empty code instead of null, so queryReport always
     * receives two strings.
     */
    private fun onSearchClicked(view: View) {
        val selectedYear = findViewById<TextSelectorList>(ViewIds.yearSelector).getElementSelected()?.code ?: ""
        val selectedMonth = findViewById<TextSelectorList>(ViewIds.monthSelector).getElementSelected()?.code ?: ""
        presenter.queryReport(selectedYear, selectedMonth)
    }

    /**
     * Each DataItemModel becomes a CodeItem with the same code and value and no children. The
     * month entries come from FragmentNavigator.getMonthsFile(), not from the presenter, and both
     * selectors go back to their first entry each time years arrive.
     */
    override fun showYears(yearsList: ArrayList<DataItemModel>) {

        val list = ArrayList<CodeItem>()
        yearsList.forEach {
            list.add(CodeItem(it.code, it.value, ArrayList()))
        }

        findViewById<TextSelectorList>(ViewIds.yearSelector).setListFromList(list)
        findViewById<TextSelectorList>(ViewIds.yearSelector).selectIndex(0)

        findViewById<TextSelectorList>(ViewIds.monthSelector).setListFromFile(FragmentNavigator.getMonthsFile())
        findViewById<TextSelectorList>(ViewIds.monthSelector).selectIndex(0)
    }

    /**
     * This screen sets the report title from its own string resource; it is not taken from the
     * list.
     */
    override fun showReports(list: ArrayList<ReportModel>) {
        val title = getString(R.string.virtualOffice_liquidation_report_dates_title)
        navigator.openShowReport(this, list, title)
    }
}

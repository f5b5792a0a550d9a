/*
 * Runs a cascading year, month and period selection for pay sheet queries. The presenter fills the
 * selectors through showYears, showMonths and showPeriods. Changing the year asks for months,
 * changing the month asks for periods, and the button sends all three codes to queryPaySheet. The
 * presenter then answers with showPaySheet, which navigates to the result.
 */
package es.valrelor.portalonce.presentation.querypaysheet

import android.os.Bundle
import android.view.MenuItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PaySheetModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import kotlinx.android.synthetic.main.activity_paysheet_query.*
import app.injection.paysheetquery.PaySheetQueryView
import app.domain.selector.CodeItem
import javax.inject.Inject

class PaySheetQueryActivity : BaseActivity(), PaySheetQueryView {

    @Inject
    lateinit var paySheetQueryPresenter: PaySheetQueryPresenter

    override fun getLayoutId() = R.layout.activity_paysheet_query

    override fun initInjection() {
        appComponent.injectQueryPaySheet(this)
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return paySheetQueryPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paySheetQueryPresenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = ""

        setNamePage(getString(R.string.tracking_screen_management_paysheet_query))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showYears(yearList: ArrayList<CodeItem>) {
        val tempYear: MutableList<CodeItem> = mutableListOf()
        yearList.forEach {
            // Each item is rebuilt with only its code and name, plus a new empty list as the third
            // argument.
            tempYear.add(CodeItem(it.code, it.name, arrayListOf()))
        }
        selector_year.setListFromList(tempYear)
        // Preselects the first entry, so a code is chosen as soon as the list is shown.
        selector_year.selectIndex(0)
    }

    override fun showMonths(monthList: ArrayList<CodeItem>) {
        val tempMonth: MutableList<CodeItem> = mutableListOf()
        monthList.forEach {
            tempMonth.add(CodeItem(it.code, it.name, arrayListOf()))
        }
        selector_month.setListFromList(tempMonth)
        selector_month.selectIndex(0)
    }

    override fun showPeriods(periodList: ArrayList<CodeItem>) {
        val tempPeriod: MutableList<CodeItem> = mutableListOf()
        periodList.forEach {
            tempPeriod.add(CodeItem(it.code, it.name, arrayListOf()))
        }
        selector_period.setListFromList(tempPeriod)
        selector_period.selectIndex(0)
        // Listeners are attached only once periods have arrived. Until then, the year and month
        // selectors and the button have no handlers. setOnClickListener replaces any earlier click
        // handler.
        setupListeners()
    }

    private fun setupListeners() {
        selector_year.setListener {
            // The !! throws NullPointerException if no year is selected when the listener fires.
            paySheetQueryPresenter.queryMonths(selector_year.elementSelected?.code!!)
        }
        selector_month.setListener {
            paySheetQueryPresenter.queryPeriods(selector_month.elementSelected?.code!!)
        }

        button_query.setOnClickListener {
            // The codes are passed in year, month, period order, and any missing selection throws
            // on !!.
            paySheetQueryPresenter.queryPaySheet(
                    selector_year.elementSelected?.code!!,
                    selector_month.elementSelected?.code!!,
                    selector_period.elementSelected?.code!!
            )
        }
    }

    override fun showPaySheet(paySheetModel: PaySheetModel) {
        // Navigates with the loaded model; this screen is not finished, so going back returns to
        // the selectors.
        navigator.navigateToPaySheet(paySheetModel, this)
    }
}

/*
 * Shows a salesperson's commission breakdown for the month and year passed in the launching
 * intent. onCreate attaches the injected presenter, sets up the toolbar and hands the intent's
 * Commissions object to the presenter's showCommissions. The presenter then calls back the view
 * methods below. Each one either builds a list of labelled DataItem rows and puts a
 * CustomEditTextFragment into its own container, or fills one of the RecyclerViews. Rows in the
 * variable-commission lists call back into the presenter when clicked, and showDomainCommission
 * moves on to the detail screen.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.commissions.ComisionesFijasNominaItem
import es.valrelor.portalonce.data.api.model.commissions.TotalComisionVariable
import es.valrelor.portalonce.domain.model.Commissions
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import app.util.replaceFragment as addFragment
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_show_commissions.*

class ShowCommissionsActivity: BaseActivity(), ShowCommissionsView {

    // This is lateinit and onCreate uses it, so injection must have run by then. If it has not,
    // Kotlin throws UninitializedPropertyAccessException.
    @Inject
    lateinit var showCommissionsPresenter: ShowCommissionsPresenter

    // These are the intent extra keys. The getters below read them back, so whoever starts this
    // screen must use the same strings.
    companion object {

        private const val EXTRA_COMMISSIONS = "extra_commissions"
        private const val EXTRA_MONTH = "extra_month"
        private const val EXTRA_YEAR = "extra_year"
    }

    override fun getLayoutId(): Int = R.layout.activity_show_commissions

    // This extra is required. If it is missing, getSerializableExtra returns null and the non-null
    // cast throws, so onCreate fails before anything is shown.
    private fun getCommissions(): Commissions {
        return intent.getSerializableExtra(EXTRA_COMMISSIONS) as Commissions
    }

    // A missing month becomes "" rather than null. showTotals compares it to "13", so "" takes the
    // non-"13" branch.
    private fun getMonth(): String {
        return intent.getStringExtra(EXTRA_MONTH) ?: ""

    }

    // Like getMonth, a missing year becomes "". The year is only passed on to the presenter and is
    // not parsed here.
    private fun getYear(): String {
        return intent.getStringExtra(EXTRA_YEAR) ?: ""
    }

    override fun initInjection() {
        appComponent.injectShowCommissions(this)
    }

    // This is an unchecked cast to the base presenter type that BaseActivity works with. It
    // compiles with a warning and is not checked at runtime because of erasure.
    override fun createPresenter(): BasePresenter<BaseView> {
        return showCommissionsPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be attached before showCommissions below, because the presenter answers by
        // calling the show* methods on this view.
        showCommissionsPresenter.attachView(this)

        // The toolbar comes from the layout through synthetic view binding, so it can only be used
        // after super.onCreate has inflated getLayoutId().
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.virtualOffice_comissions)

        // let only passes the commissions to the presenter, together with the month and year
        // strings read from the same intent.
        getCommissions().let {
            showCommissionsPresenter.showCommissions(it, getMonth(), getYear())
        }
        // The screen name string is passed to the base class's setNamePage.
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_commissions_list))
    }

    // The home-as-up arrow enabled in onCreate arrives as android.R.id.home and acts like Back.
    // Every other item goes to the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // The rows go in the order real, total, paid to account, which is the order handed to the
    // fragment. This section has no equivalent-commission row.
    override fun showCommissionsTotal(realCommission: String, totalCommission: String, paidToAccount: String) {
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        // addFragment is app.util.replaceFragment under an import alias. showError targets the
        // same containerHolidaysCommissions, so whichever of the two runs last sets that slot.
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.holidays_commissions, dataItems, 0, ""))
            .also {customEditTextFragment -> addFragment(customEditTextFragment, R.id.containerHolidaysCommissions)
        }
    }

    // These are plain text fields in the header, unlike the sections below, which are fragments.
    override fun showTotal(date: String, totalCommissions: String) {
        tvDate.text = date
        tvTotalRealCommission.text = totalCommissions
    }

    // This is the sales-commission section. It has four rows, adding the equivalent commission
    // between real and total, and it fills containerSalesCommissions.
    override fun showCommissionDetail(realCommission: String, equivalentCommission: String, totalCommission: String, paidToAccount: String){
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_equivalent, equivalentCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.total_sales_commissions, dataItems, 0, ""))
            .also {customEditTextFragment -> addFragment(customEditTextFragment, R.id.containerSalesCommissions)
        }
    }

    // This is the overall total section. It takes the same four inputs as showCommissionDetail but
    // fills containerTotalCommissions under a different title.
    override fun showCommissionSummary(realCommission: String, equivalentCommission: String, totalCommission: String,
                                       paidToAccount: String){
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_equivalent, equivalentCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.total_commission, dataItems, 0, ""))
            .also {customEditTextFragment -> addFragment(customEditTextFragment, R.id.containerTotalCommissions)
        }
    }

    // This section has three amounts plus a percentage row at the end. Despite the parameter
    // names, it fills containerFixedCommissions with the extra-draws title.
    override fun showPeriodSummary(realCommission: String, totalCommission: String, paidToAccount: String,
                                commissionPercentage: String) {
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        dataItems.add(DataItem(R.string.commission_percentage, commissionPercentage))

        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.extra_draws_commission, dataItems, 0, ""))
            .also { customEditTextFragment -> addFragment(customEditTextFragment, R.id.containerFixedCommissions)
        }
    }

    // Despite its name, this method fills containerTotalVariableCommissions, using the same
    // four-row layout as the other detail sections.
    override fun showFixedDetail(realCommission: String, equivalentCommission: String, totalCommission: String,
                                    paidToAccount: String) {
        val dataItems = ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_equivalent, equivalentCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.total_variable_commissions, dataItems, 0, ""))
            .also { customEditTextFragment ->
                addFragment(customEditTextFragment, R.id.containerTotalVariableCommissions)
            }
    }

    // The list title is only ever switched to VISIBLE here. An empty list leaves it as the layout
    // defines it, and the adapter is still attached.
    override fun showFixedCommissions(details: List<ComisionesFijasNominaItem>) {
        if(details.isNotEmpty()) {
            tvTitleListFixedCommissions.visibility = View.VISIBLE
        }

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvFixedCommissions.layoutManager = mLayoutManager
        // The cast needs the caller to pass an actual ArrayList. Any other List implementation
        // fails with ClassCastException.
        rvFixedCommissions.adapter = FixedCommissionsAdapter(details as kotlin.collections.ArrayList<ComisionesFijasNominaItem>,
            this)
    }

    // This is the high-percentage-products section. It has five rows: real, equivalent, total,
    // paid to account and percentage.
    override fun showCommissionsReport(realCommission: String, equivalentCommission: String,
                                        totalCommission: String, paidToAccount: String, commissionPercentage: String) {
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_equivalent, equivalentCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        dataItems.add(DataItem(R.string.commission_percentage, commissionPercentage))
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.commission_high_percentage_products,
        dataItems, 0, "")).also { customEditTextFragment ->
            addFragment(customEditTextFragment, R.id.containerHighPercentageProductsCommission)
        }
    }

    // Navigation goes through the base class's navigator, forwarding the month and year so the
    // detail screen shows the same period.
    override fun showDomainCommission(data: DomainModel, month: String, year: String) {
        navigator.navigateToCommissionDetail(this, data, month, year)
    }

    // The only row shown is paid to account, in the holidays container. It replaces whatever
    // showCommissionsTotal put there, and the reverse is also true.
    override fun showError(paidToAccount: String) {
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.holidays_commissions, dataItems, 0, ""))
            .also { customEditTextFragment ->
                addFragment(customEditTextFragment, R.id.containerHolidaysCommissions)
            }
    }

    // The adapter's click callback receives the tapped item. It passes year before month to
    // queryVariableCommissionsDetail, which is the reverse of this method's own parameter order.
    override fun showVariableDetails(commissionRegularizedList: List<TotalComisionVariable>, month: String, year: String) {
        if(commissionRegularizedList.isNotEmpty()) {
            tvListTitleRegularizedCommissions.visibility = View.VISIBLE
        }

        val regularizedAdapter = CommissionDetailAdapter(commissionRegularizedList){
            showCommissionsPresenter.queryVariableCommissionsDetail(it, year, month)
        }
        val mLayoutManager = LinearLayoutManager(this)

        // The safe call skips setup if the view is not found. Each call adds another divider
        // decoration, so calling it twice doubles the dividers.
        rvRegularizedCommissions?.apply {
            layoutManager = mLayoutManager
            addItemDecoration(createDivider())
            adapter = regularizedAdapter
        }
    }

    // Like the other lists, the title becomes visible only for a non-empty list. The cast below
    // also requires an ArrayList.
    override fun showTotals(details: List<TotalComisionVariable>) {
        if (details.isNotEmpty()) {
            tvListTitleCommissions.visibility = View.VISIBLE
        }

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvAnnualSummary.layoutManager = mLayoutManager

        // The adapter flag is set only for month "13"
        if (getMonth() == "13") {
            rvAnnualSummary.adapter = CommissionRegularizedAdapter(details as kotlin.collections.ArrayList<TotalComisionVariable>,
                true, this)
        } else {
            rvAnnualSummary.adapter = CommissionRegularizedAdapter(details as kotlin.collections.ArrayList<TotalComisionVariable>,
                false, this)

        }
    }

    // This method has the same structure as showVariableDetails but uses rvVariableCommissions and
    // its own title. Clicks again go to queryVariableCommissionsDetail with year before month.
    override fun showVariableCommissions(commissionDetailList: List<TotalComisionVariable>, month: String,
                                            year: String) {
        if (commissionDetailList.isNotEmpty()) {
            tvListTitleVariableCommissions.visibility = View.VISIBLE
        }

        val mLayoutManager = LinearLayoutManager(this)
        val commissionAdapter = CommissionDetailAdapter(commissionDetailList){
            showCommissionsPresenter.queryVariableCommissionsDetail(it, year, month)
        }
        // let runs only when the RecyclerView is found. The divider is appended on every call,
        // just as in showVariableDetails.
        rvVariableCommissions?.let {
            it.layoutManager = mLayoutManager
            it.addItemDecoration(createDivider())
            it.adapter = commissionAdapter
        }
    }

    // This builds a vertical divider using R.drawable.divider. If getDrawable returns null, the
    // decoration keeps its default drawable instead of failing.
    private fun createDivider(): DividerItemDecoration {
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        drawable?.let {
            divider.setDrawable(it)
        }
        return divider
    }

    // This is the very-high-percentage-products section. It has the same five rows as
    // showCommissionsReport, placed in its own container.
    override fun showCommissionNote(realCommission: String, equivalentCommission: String, totalCommission: String,
                                    paidToAccount: String, commissionPercentage: String) {
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_equivalent, equivalentCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        dataItems.add(DataItem(R.string.commission_percentage, commissionPercentage))
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.commission_very_high_percentage_products,
        dataItems, 0, "")).also { customEditTextFragment ->
            addFragment(customEditTextFragment, R.id.containerVeryHighPercentageProductsCommission)
        }
    }

    // This is the other-products section. It has the same five rows in the same order and goes
    // into containerOtherProductsCommission.
    override fun showCommissionPayment(realCommission: String, equivalentCommission: String, totalCommission: String,
                                    paidToAccount: String, commissionPercentage: String) {
        val dataItems = kotlin.collections.ArrayList<DataItem>()
        dataItems.add(DataItem(R.string.commission_real, realCommission))
        dataItems.add(DataItem(R.string.commission_equivalent, equivalentCommission))
        dataItems.add(DataItem(R.string.commission_total, totalCommission))
        dataItems.add(DataItem(R.string.commission_money_account, paidToAccount))
        dataItems.add(DataItem(R.string.commission_percentage, commissionPercentage))
        CustomEditTextFragment.newInstance(ListDataItem(0, R.string.commission_title_other_products,
        dataItems, 0, "")).also { customEditTextFragment ->
            addFragment(customEditTextFragment, R.id.containerOtherProductsCommission)
        }
    }
}

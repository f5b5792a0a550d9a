/*
 * Shows the detail of one commission simulation: a sale record and a set of product groups, both
 * read from the launching intent. onCreate attaches the presenter and then passes it the two
 * extras through loadData. The presenter answers by calling the show methods below. Each of these
 * packs labelled rows into a ListDataItem and adds a CustomEditTextFragment holding it to its own
 * container. The product groups fill the rvGroups list instead, or the no-information message in
 * the empty case, and tapping a group opens that group's own detail screen.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DetailItemModel
import es.valrelor.portalonce.domain.model.GroupsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_simulation_commissions_detail.*
import app.util.FragmentNavigator

class SimulationCommissionsDetailActivity :
    BaseActivity(),
    SimulationCommissionsDetailView {
    /**
     * Filled in by initInjection through appComponent; reading it earlier throws, as it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: SimulationCommissionsDetailPresenter

    override fun initInjection() {
        appComponent.injectSimulationCommissionsDetail(this)
    }

    /**
     * Hands the injected presenter to the base activity, cast unchecked to
     * BasePresenter<BaseView>.
     */
    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be attached before loadData, because loadData calls the show methods on it
        // at once.
        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A blank title leaves the toolbar with just the up arrow set above.
        title = ""

        // sale and groups are getters that re-read and cast the intent extras on each access, so
        // an absent extra or one of another type makes the cast throw here.
        presenter.loadData(sale, groups)
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_simulationCommissions_detail))
    }

    /**
     * Click target for rows of the group list; receives the tapped group's DetailItemModel from
     * the adapter.
     */
    private fun openDetail(productGroup: DetailItemModel) {
        navigator.navigateToProductGroupDetail(this, productGroup)
    }

    /**
     * If the divider drawable cannot be loaded, the decoration keeps the default divider it takes
     * from the theme instead of failing.
     */
    private fun createDivider(): DividerItemDecoration {
        val drawable = ContextColorCompat.getDrawable(this, R.drawable.divider)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        return divider
    }

    /**
     * Not stored: each read calls getSerializableExtra again, and the non-null cast means the
     * launching intent must carry EXTRA_GROUPS.
     */
    private val groups: GroupsModel
        get() = intent.getSerializableExtra(EXTRA_GROUPS) as GroupsModel

    private val sale: SimulationCommissionsSaleModel
        get() = intent.getSerializableExtra(EXTRA_SALE) as SimulationCommissionsSaleModel

    override fun getLayoutId(): Int {
        return R.layout.activity_simulation_commissions_detail
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and is treated as Back,
     * consumed by returning true; every other item goes to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds ten label-value rows in a fixed display order. Each label is a string resource and
     * each value is already formatted by the presenter. The rows go under the seller heading into
     * containerSeller.
     */
    override fun showSellerInfo(
        fullName: String,
        uniqueCode: String,
        center: String,
        sellerNumber: String,
        calcType: String,
        startDate: String,
        endDate: String,
        minimumSale: String,
        thresholdSale: String,
        totalSale: String
    ) {
        val itemList = ArrayList<DataItem>()
        itemList.add(DataItem(R.string.personalInfo_fullname, fullName))
        itemList.add(DataItem(R.string.unique_code, uniqueCode))
        itemList.add(DataItem(R.string.place, center))
        itemList.add(DataItem(R.string.seller_number, sellerNumber))
        itemList.add(DataItem(R.string.calculation_type, calcType))
        itemList.add(DataItem(R.string.startDate_paysheetPeriod, startDate))
        itemList.add(DataItem(R.string.endDate_paysheetPeriod, endDate))
        itemList.add(DataItem(R.string.min_sale_euro, minimumSale))
        itemList.add(DataItem(R.string.sale_threshold_euro, thresholdSale))
        itemList.add(DataItem(R.string.total_sale_euro, totalSale))

        val dataItem = ListDataItem(itemList, getString(R.string.seller))

        FragmentNavigator.addFragment(
            this,
            CustomEditTextFragment.newInstance(dataItem),
            R.id.containerSeller
        )
    }

    /**
     * Same pattern as showSellerInfo, with two rows for real and equivalent journeys placed in
     * containerJourneys.
     */
    override fun showJourneys(
        realJourneys: String,
        equivalentJourneys: String
    ) {
        val itemList = ArrayList<DataItem>()
        itemList.add(DataItem(R.string.virtualOffice_simulationCommissions_realJourneys, realJourneys))
        itemList.add(DataItem(R.string.virtualOffice_simulationCommissions_equivalentJourneys, equivalentJourneys))

        val dataItem = ListDataItem(itemList, getString(R.string.journeys))

        FragmentNavigator.addFragment(
            this,
            CustomEditTextFragment.newInstance(dataItem),
            R.id.containerJourneys
        )
    }

    /**
     * Month and year arrive as separate strings, both empty when the sale has no date, and become
     * two rows in containerCalendar.
     */
    override fun showCalendar(
        month: String,
        year: String
    ) {
        val itemList = ArrayList<DataItem>()
        itemList.add(DataItem(R.string.month, month))
        itemList.add(DataItem(R.string.year, year))

        val dataItem = ListDataItem(itemList, getString(R.string.virtualOffice_simulation_detail_calendar))

        FragmentNavigator.addFragment(
            this,
            CustomEditTextFragment.newInstance(dataItem),
            R.id.containerCalendar
        )
    }

    /**
     * Three rows, the tranche and its lower and upper amounts, shown in containerSaleStretch.
     */
    override fun showSaleStretch(
        saleStretch: String,
        saleAmountFrom: String,
        saleAmountTo: String
    ) {
        val itemList = ArrayList<DataItem>()
        itemList.add(DataItem(R.string.sale_tranche, saleStretch))
        itemList.add(DataItem(R.string.saleTranche_amount_from, saleAmountFrom))
        itemList.add(DataItem(R.string.saleTranche_amount_upTo, saleAmountTo))

        val dataItem = ListDataItem(itemList, getString(R.string.sale_tranche_title))

        FragmentNavigator.addFragment(
            this,
            CustomEditTextFragment.newInstance(dataItem),
            R.id.containerSaleStretch
        )
    }

    /**
     * Called for errorId 1. The other sections are added before this call, so only the list is
     * swapped for the message.
     */
    override fun showEmptyState() {
        tvNoInformation.visibility = View.VISIBLE
        rvGroups.visibility = View.GONE
    }

    /**
     * Gives rvGroups a vertical layout, the divider and an adapter over detailList whose click
     * callback routes to openDetail. Nested scrolling is turned off so the list does not run its
     * own nested scroll with the parent.
     */
    override fun showProductGroups(simulationCommissionsGroups: GroupsModel) {
        val groupsAdapter = SimulationCommissionsDetailAdapter(
            simulationCommissionsGroups.detailList
        ) { productGroup ->
            openDetail(productGroup)
        }
        val layoutManager = LinearLayoutManager(this)

        rvGroups
            ?.layoutManager = layoutManager
        rvGroups
            ?.addItemDecoration(createDivider())
        rvGroups
            ?.adapter = groupsAdapter
        rvGroups
            ?.isNestedScrollingEnabled = false
    }

    /**
     * Intent keys read by the sale and groups getters; the launching screen must put a
     * SimulationCommissionsSaleModel and a GroupsModel under them as Serializable extras.
     */
    companion object {
        const val EXTRA_GROUPS = "extra_groups"
        const val EXTRA_SALE = "extra_sale"
    }
}

/*
 * Shows the details of a variable commission: a selector of sale tiers, read-only percentage
 * fields for the selected tier, and a summary list. The commission model, month and year arrive as
 * intent extras. onCreate attaches this view to the injected presenter and passes it that data.
 * The presenter then calls back through the view interface with either the standard or the 2018
 * tier list, and with the summary values. The tier selector holds one entry per tier, coded by its
 * list index, and the selection handlers turn that code back into an index to read the matching
 * tier's percentages.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions.showvariablecommissions

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import app.presentation.commissions.CommissionsPresenter
import app.presentation.commissions.ShowVariableCommissionsView
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DetailCommissions2018TramoVenta
import es.valrelor.portalonce.domain.model.DetailCommissionsTramoVenta
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import app.domain.selector.CodeItem
import app.util.FragmentNavigator
import app.util.NumberFormatter

class ShowVariableCommissionsActivity : BaseActivity(), ShowVariableCommissionsView {

    /**
     * This is a lateinit field, so reading it before injection has run throws.
     */
    @Inject
    lateinit var showVariableCommissionsPresenter: CommissionsPresenter

    /**
     * This getter reads the intent again on every access. The cast throws if the extra is missing
     * or is not a DomainModel.
     */
    private val commissions: DomainModel
            get() = intent.getSerializableExtra(EXTRA_COMMISSIONS) as DomainModel
    /**
     * A missing month or year extra becomes an empty string instead of null.
     */
    private val month: String
            get() = intent.getStringExtra(EXTRA_MONTH).orEmpty()
    private val year: String
            get() = intent.getStringExtra(EXTRA_YEAR).orEmpty()


    override fun getLayoutId(): Int {
        return R.layout.activity_show_variable_commissions
    }

    /**
     * Hands the injected presenter to the base class. The unchecked cast assumes it can be treated
     * as a presenter of BaseView.
     */
    override fun createPresenter(): BasePresenter<BaseView> {
        @Suppress("UNCHECKED_CAST")
        return showVariableCommissionsPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before showCommissions is called, so the presenter's callbacks into
        // this activity have a view to reach.
        showVariableCommissionsPresenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.detail_variable_commission_title)
        // This call leads to one of the tier callbacks and to showDetailsSummary.
        showVariableCommissionsPresenter.showCommissions(commissions, month, year)
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_commissions_detail))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow behaves the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each tier becomes a CodeItem whose code is its index as a string and whose label is the
     * formatted start and end amounts. For example, tier 0 from 0.0 to 1000.0 gives code "0" and
     * the label formatEuro(0.0) + " - " + formatEuro(1000.0). The percentage inputs are disabled
     * because they only display values. The very high input is hidden because this tier model is
     * read here without that percentage. An empty sales list makes the later sales[0] throw.
     */
    override fun showCommissionDetailList(sales: List<DetailCommissionsTramoVenta>) {
        val salePerTier = mutableListOf<CodeItem>()
        sales.mapIndexed { index, detalleTabla -> salePerTier.add(CodeItem(index.toString(),
            NumberFormatter.formatEuro(detalleTabla.importeVentaInicial) + " - " +
            NumberFormatter.formatEuro(detalleTabla.importeVentaFinal), ArrayList())) }
        findViewById<TextInput>(ViewIds.highTierPercentInput).setEnabled(false)
        findViewById<TextInput>(ViewIds.tierPercentInput).setEnabled(false)
        findViewById<TextInput>(ViewIds.veryHighTierPercentInput).setVisibility(View.GONE)
        findViewById<TextSelectorList>(ViewIds.saleTierSelector).setListFromList(salePerTier)

        // The handler is set before selectIndex(0). Whatever that call triggers, the first tier's
        // percentages are still written explicitly right after it.
        findViewById<TextSelectorList>(ViewIds.saleTierSelector).setListener { view ->
            onSaleTierSelected(this, sales, view)
        }
        findViewById<TextSelectorList>(ViewIds.saleTierSelector).selectIndex(0)
        findViewById<TextInput>(ViewIds.highTierPercentInput).setText(
            sales[0].porcentajeComisionTramoAltoPo?.let { NumberFormatter.formatPercent(it) } ?: "")
        findViewById<TextInput>(ViewIds.tierPercentInput).setText(
            sales[0].porcentajeComisionTramo?.let { NumberFormatter.formatPercent(it) } ?: "")
    }

    /**
     * Works like showCommissionDetailList but also handles the very high percentage. The type
     * argument decides whether that field is shown at all. As there, an empty sales list fails at
     * sales[0].
     */
    override fun showCommissions2018Detail(sales: List<DetailCommissions2018TramoVenta>, type: String) {
        val salePerTier: MutableList<CodeItem> = mutableListOf()
        sales.mapIndexed { index, detailCommissions ->
            salePerTier.add(CodeItem(index.toString(),
                NumberFormatter.formatEuro(detailCommissions.importeVentaInicial) + " - " +
                NumberFormatter.formatEuro(detailCommissions.importeVentaFinal), ArrayList()))
        }
        with (findViewById<TextInput>(ViewIds.highTierPercentInput)) { setEnabled(false) }
        with (findViewById<TextInput>(ViewIds.tierPercentInput)) { setEnabled(false) }
        with (findViewById<TextInput>(ViewIds.veryHighTierPercentInput)) { setEnabled(false) }

        // Type "R" hides the very high percentage input
        val tpvVisible = if (type == "R") View.GONE else View.VISIBLE
        findViewById<TextInput>(ViewIds.veryHighTierPercentInput).setVisibility(tpvVisible)
        findViewById<TextSelectorList>(ViewIds.saleTierSelector).setListFromList(salePerTier)

        findViewById<TextSelectorList>(ViewIds.saleTierSelector).setListener { view ->
            onSaleTier2018Selected(this, sales, view)
        }
        findViewById<TextSelectorList>(ViewIds.saleTierSelector).selectIndex(0)
        findViewById<TextInput>(ViewIds.highTierPercentInput)
                .setText(sales[0].porcentajeComisionTramoAltoPo?.let { NumberFormatter.formatPercent(it) } ?: "")
        findViewById<TextInput>(ViewIds.veryHighTierPercentInput)
                .setText(sales[0].porcentajeComisionTramoMuyAltoPo?.let { NumberFormatter.formatPercent(it) } ?: "")
        findViewById<TextInput>(ViewIds.tierPercentInput)
                .setText(sales[0].porcentajeComisionTramo?.let { NumberFormatter.formatPercent(it) } ?: "")
    }

    /**
     * Builds the summary rows in a fixed order and shows them in a new fragment that replaces
     * whatever containerSales held. The very high row is left out when its value is an empty
     * string.
     */
    override fun showDetailsSummary(minSale: String, thresholdSale: String,
                                    highPercentageSale: String, veryHighPercentageSale: String,
                                    otherProductsSale: String, totalSale: String) {
        val items: MutableList<DataItem> = mutableListOf()
        items.add(DataItem(R.string.min_sale, minSale))
        items.add(DataItem(R.string.sale_threshold, thresholdSale))
        items.add(DataItem(R.string.sale_high_percentage, highPercentageSale))
        if (veryHighPercentageSale != "") {
            items.add(DataItem(R.string.sale_veryHigh_percentage, veryHighPercentageSale))
        }
        items.add(DataItem(R.string.sale_other_products, otherProductsSale))
        items.add(DataItem(R.string.total_sale, totalSale))
        FragmentNavigator.replaceFragment(this, CustomEditTextFragment.newInstance(ListDataItem(0, items)), R.id.containerSales)
    }

    /**
     * Reads the selected entry's code, which is the tier's index, and uses it to index sales. The
     * !! throws if nothing is selected, and a code that is not a number makes toInt throw.
     */
    private fun onSaleTierSelected(activity: ShowVariableCommissionsActivity, sales: List<DetailCommissionsTramoVenta>, view: View) {
        activity.findViewById<TextInput>(ViewIds.highTierPercentInput)
                .setText(sales[activity.findViewById<TextSelectorList>(ViewIds.saleTierSelector).elementSelected!!.code.toInt()].porcentajeComisionTramoAltoPo?.let { NumberFormatter.formatPercent(it) } ?: "")
        activity.findViewById<TextInput>(ViewIds.tierPercentInput)
                .setText(sales[activity.findViewById<TextSelectorList>(ViewIds.saleTierSelector).elementSelected!!.code.toInt()].porcentajeComisionTramo?.let { NumberFormatter.formatPercent(it) } ?: "")
    }

    /**
     * Works like onSaleTierSelected but also fills in the very high percentage from the 2018 tier
     * model.
     */
    private fun onSaleTier2018Selected(activity: ShowVariableCommissionsActivity, sales: List<DetailCommissions2018TramoVenta>, view: View) {
        activity.findViewById<TextInput>(ViewIds.highTierPercentInput)
                .setText(sales[activity.findViewById<TextSelectorList>(ViewIds.saleTierSelector).elementSelected!!.code.toInt()].porcentajeComisionTramoAltoPo?.let { NumberFormatter.formatPercent(it) } ?: "")
        activity.findViewById<TextInput>(ViewIds.veryHighTierPercentInput)
                .setText(sales[activity.findViewById<TextSelectorList>(ViewIds.saleTierSelector).elementSelected!!.code.toInt()].porcentajeComisionTramoMuyAltoPo?.let { NumberFormatter.formatPercent(it) } ?: "")
        activity.findViewById<TextInput>(ViewIds.tierPercentInput)
                .setText(sales[activity.findViewById<TextSelectorList>(ViewIds.saleTierSelector).elementSelected!!.code.toInt()].porcentajeComisionTramo?.let { NumberFormatter.formatPercent(it) } ?: "")
    }
    /**
     * Asks the app component to inject this activity, which fills in the presenter.
     */
    protected override fun initInjection() = appComponent.injectShowVariableCommissions(this)

    /**
     * These are the intent extra keys that the commissions, month and year getters read.
     */
    companion object {
        private const val EXTRA_COMMISSIONS = "extra_commissions"
        private const val EXTRA_MONTH = "extra_month"
        private const val EXTRA_YEAR = "extra_year"
    }
}

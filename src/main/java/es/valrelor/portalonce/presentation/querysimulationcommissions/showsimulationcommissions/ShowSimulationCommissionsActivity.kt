/*
 * Shows a simulation-commissions record, passed in the launching intent, as a labelled list, and
 * lets the user open a sale-and-groups detail screen. onCreate attaches the injected presenter and
 * sets up the toolbar. It then hands the intent's model to the presenter, which calls back
 * showLastUpdate and showCommissionsData to fill the screen. Tapping bView asks the presenter to
 * fetch sale data and then group data, and the presenter ends by calling showSaleAndGroupsDetail,
 * which navigates on with both models.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.showsimulationcommissions

import android.os.Bundle
import android.view.MenuItem

import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.GroupsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem

import ui.edittext.CustomEditTextFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_show_simulation_commissions.*

import app.util.replaceFragment

import views.ShowSimulationCommissionsView

class ShowSimulationCommissionsActivity : BaseActivity(), ShowSimulationCommissionsView {
    @Inject
    lateinit var presenter: ShowSimulationCommissionsPresenter

    /**
     * The extra is cast to a non-null type, so a missing extra or one of another type throws here,
     * during onCreate.
     */
    private fun getSimulationCommissionsFromIntent(): SimulationCommissionsModel =
        intent.getSerializableExtra(EXTRA_SIMULATION_COMMISSIONS) as SimulationCommissionsModel

    private fun bindButtonListeners() {
        bView.setOnClickListener {
            presenter.requestSimulationCommissionsSale()
        }
    }

    /**
     * The layout's own label text is kept and the date is added after a space, so the text reads
     * "<label> <date>". A second call would append a second date.
     */
    override fun showLastUpdate(lastUpdate: String) {
        this.tvLastUpdateDate.append(" $lastUpdate")
    }

    override fun showSaleAndGroupsDetail(
        simulationCommissionsSaleModel: SimulationCommissionsSaleModel,
        simulationCommissionsGroupsModel: GroupsModel
    ) {
        navigator.navigateToSaleAndGroupsDetail(this, simulationCommissionsSaleModel, simulationCommissionsGroupsModel)
    }

    /**
     * Every argument is a positional String, so the compiler cannot catch a swap. The presenter's
     * argument order must match this parameter list exactly.
     */
    override fun showCommissionsData(
        startDate: String, endDate: String, thresholdSale: String,
        highPercentageSale: String,
        veryHighPercentageSale: String,
        otherProductsSale: String,
        totalSale: String,
        estimatedTotalSale: String,
        highPercentageCommissions: String,
        veryHighPercentageCommissions: String,
        otherProductsCommissions: String,
        totalCommissions: String,
        sale: String,
        highPercentage: String,
        veryHighPercentage: String,
        otherProducts: String,
        total: String,
        productSale:String
    ) {
        val data: ArrayList<DataItem> = ArrayList()
        data.add(DataItem(R.string.employment_history_start_date, startDate))
        data.add(DataItem(R.string.employment_history_end_date, endDate))
        data.add(DataItem(R.string.sale_threshold, thresholdSale))
        data.add(DataItem(R.string.sale_real_highPercentage, highPercentageSale))
        data.add(DataItem(R.string.sale_real_veryHighPercentage, veryHighPercentageSale))
        data.add(DataItem(R.string.sale_real_otherProducts, otherProductsSale))
        data.add(DataItem(R.string.sale_real_total, totalSale))
        data.add(DataItem(R.string.sale_estimated_total, estimatedTotalSale))
        data.add(DataItem(R.string.commissions_estimated_highPercentage, highPercentageCommissions))
        data.add(DataItem(R.string.commissions_estimated_veryHighPercentage, veryHighPercentageCommissions))
        data.add(DataItem(R.string.commissions_estimated_otherProducts, otherProductsCommissions))
        data.add(DataItem(R.string.commission_total, totalCommissions))
        data.add(DataItem(R.string.commissions_nextCommisionSection_sale, sale))
        data.add(DataItem(R.string.commissions_nextCommisionSection_otherProducts, otherProducts))
        data.add(DataItem(R.string.commissions_nextCommisionSection_highPercentage, highPercentage))
        data.add(DataItem(R.string.commissions_nextCommisionSection_veryHighPercentage, veryHighPercentage))
        data.add(DataItem(R.string.commissions_nextCommisionSection_total, total))
        data.add(DataItem(R.string.commissions_product_sale, productSale))
        val customEditText = ListDataItem(0, data)
        // The row list is wrapped in a ListDataItem and shown through CustomEditTextFragment
        // inside containerSimulationCommissions.
        replaceFragment(CustomEditTextFragment.newInstance(customEditText), R.id.containerSimulationCommissions)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_show_simulation_commissions
    }

    /**
     * Generic type arguments are erased at runtime, so this cast does not check the view type. It
     * is needed because createPresenter must return BasePresenter<BaseView>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun initInjection() {
        appComponent.injectShowSimulationCommissions(this)
    }

    /**
     * Order matters here. attachView runs before showSimulationCommissions because that call
     * immediately calls back into this view. setSupportActionBar runs before supportActionBar is
     * read, since otherwise that property is null and the two up-button calls do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(flEdit)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = getString(R.string.virtualOffice_simulationCommissions)
        presenter.showSimulationCommissions(getSimulationCommissionsFromIntent())
        bindButtonListeners()
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_simulationCommissions_list))
    }

    /**
     * The toolbar's up arrow is handled as a back press; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * This is the intent key read by getSimulationCommissionsFromIntent; the screen that
         * launches this one must store the model under the same key.
         */
        private const val EXTRA_SIMULATION_COMMISSIONS = "extra_simulation_commissions"
    }
}

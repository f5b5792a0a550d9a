/*
 * Shows the detail screen for one StoreControlModel passed in the launching Intent: the toolbar
 * title is its description, and a vertical list with dividers shows its individualBooks through
 * the adapter. The injected CommonPresenter is attached only after the list is built, then gets
 * updateState(true), and it is also what createPresenter hands back to the base class.
 */
package es.valrelor.portalonce.presentation.calralio.showlotteryproductdetail

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.StoreControlModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.CommonPresenter
import javax.inject.Inject
import calralio.LotteryProductAdapter as RequestsAdapter

class CalraLioDetailActivity : BaseActivity() {

    companion object {
        /**
         * Key for the StoreControlModel extra; the launching Intent must put a StoreControlModel
         * under this key or the cast in getLotteryProduct fails.
         */
        private const val EXTRA_ID_LOTTERY_PRODUCT = "extra.id_lottery_product"
    }

    @Inject
    lateinit var presenter: CommonPresenter

    /**
     * Base class hook that fills presenter through the app component, so presenter can only be
     * used once this has run.
     */
    override fun initInjection() {
        appComponent.injectCalraLioDetail(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_detail_lottery_product

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.detailToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The title comes from the product's description, and the same extra then feeds the list
        // below.
        title = getLotteryProduct().description

        setupRecyclerView(getLotteryProduct())
        // The presenter is attached only after the list and toolbar exist, and updateState(true)
        // follows the attach.
        presenter.attachView(this)
        presenter.updateState(true)

        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_calraLio_detail))
    }

    private fun setupRecyclerView(model: StoreControlModel) {
        val adapter = RequestsAdapter(model.individualBooks)
        val layoutManager = LinearLayoutManager(this)
        // The layout manager, divider and adapter all go on detailRecyclerView; if the layout has
        // no such view, the ?. calls skip all three and nothing is listed.
        findViewById<RecyclerView>(ViewIds.detailRecyclerView)?.layoutManager = layoutManager
        findViewById<RecyclerView>(ViewIds.detailRecyclerView)?.addItemDecoration(createDividerDecoration())
        findViewById<RecyclerView>(ViewIds.detailRecyclerView)?.adapter = adapter
    }

    /**
     * Fails with a cast error when the extra is missing or is not a StoreControlModel.
     */
    private fun getLotteryProduct() = intent.getSerializableExtra(EXTRA_ID_LOTTERY_PRODUCT) as StoreControlModel

    private fun createDividerDecoration(): DividerItemDecoration {
        val divider = ContextColorCompat.getDrawable(this, R.drawable.divider)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // When R.drawable.divider cannot be loaded, the decoration keeps its default divider
        // drawable.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        return dividerItemDecoration
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button, and returning true marks the item
            // as handled; every other item goes to the base class.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

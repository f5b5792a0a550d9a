/*
 * Shows the sales statistics handed over in the launching intent as a total and a month label,
 * plus a place and a detail list for any non-annual month. The extras are read through getters
 * that query the intent on each access. onCreate first attaches this activity to the injected
 * presenter, then passes it the statistics and month through loadStatistics. showStatistics and
 * showNoStatistics are the SalesStatisticsView callbacks; the latter replaces this screen with the
 * no-statistics screen.
 */
package es.valrelor.portalonce.presentation.salesstatistics.showsalesstatistics

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SalesStatisticsModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_show_detail_sales_statistics.*
import app.salesstatistics.SalesStatisticsAdapter
import app.salesstatistics.SalesStatisticsPresenter2
import app.salesstatistics.SalesStatisticsView
import app.util.NumberFormatter

class ShowSalesStatisticsActivity : BaseActivity(), SalesStatisticsView {

    @Inject
    lateinit var showStatisticsSalesPresenter: SalesStatisticsPresenter2

    override fun getLayoutId(): Int = R.layout.activity_show_detail_sales_statistics

    override fun initInjection() {
        appComponent.injectShowSalesStatistics(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> {
        // The injected presenter is typed for SalesStatisticsView, so it is cast unchecked to the
        // generic base type the parent activity asks for.
        return showStatisticsSalesPresenter as BasePresenter<BaseView>
    }

    override fun showNoStatistics(){
        navigator.openNoStatistics(this)
        // Finishing right after navigating keeps this empty screen out of the back stack, so going
        // back from the no-statistics screen skips it.
        finish()
    }

    companion object {
        private const val EXTRA_STATISTICS = "extra_statistics"
        private const val EXTRA_MONTH = "extra_month"
        private const val EXTRA_PLACE = "extra_place"
        private const val EXTRA_YEAR = "extra_year"
    }

    override fun showStatistics() {
        // Each getter re-reads the intent, so the values are taken once into locals.
        val statistics = statisticsExtra
        val year = yearExtra
        val month = monthExtra
        val place = placeExtra
        // The annual summary only shows the total, without place or detail list
        if (month == "Anual") {
            textTotal.text = NumberFormatter.format(statistics.total)
            textTotalSalesStatisticsProduct.text = getString(R.string.total_sales_statistics_product)
            textMonthSalesStatistics.text = month
        } else {
            textTotal.text = NumberFormatter.format(statistics.total)
            textTotalSalesStatisticsProduct.text = getString(R.string.total_sales_statistics_product)
            textPlaceSalesStatistics.visibility = View.VISIBLE
            textPlaceSalesStatistics.text = place
            textMonthSalesStatistics.text = month + " " + year
            // Each entry of estadisticas becomes one row of the vertical list.
            val adapter = SalesStatisticsAdapter(statistics.estadisticas, this)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // The synthetic view reference is nullable here, so the list setup is skipped silently
            // if the layout has no such view.
            recyclerViewDetailSalesStatistics?.layoutManager = layoutManager
            recyclerViewDetailSalesStatistics?.addItemDecoration(createDividerDecoration())
            recyclerViewDetailSalesStatistics?.adapter = adapter
        }
    }

    /**
     * Builds a vertical divider that uses the app's divider drawable when it resolves; if
     * getDrawable returns null, the default divider of DividerItemDecoration is kept.
     */
    private fun createDividerDecoration(): DividerItemDecoration {
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider)
        return DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            drawable?.let { this.setDrawable(it) }
        }
    }

    override fun onRetryRequested() {
        super.onRetryRequested()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStatisticsSalesPresenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.virtualOffice_salesStatistics)

        // Runs after attachView, so the presenter already holds this activity as its view when
        // loading starts.
        showStatisticsSalesPresenter.loadStatistics(statisticsExtra, monthExtra)
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_salesStatistics))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * The intent must carry a SalesStatisticsModel under EXTRA_STATISTICS; the cast to a non-null
     * type throws if the extra is missing or of another type.
     */
    private val statisticsExtra: SalesStatisticsModel
        get() = intent.getSerializableExtra(EXTRA_STATISTICS)  as SalesStatisticsModel

    private val yearExtra: String
        get() = intent.getStringExtra(EXTRA_YEAR) ?: ""

    private val monthExtra: String
        get() = intent.getStringExtra(EXTRA_MONTH) ?: ""

    private val placeExtra: String
        get() = intent.getStringExtra(EXTRA_PLACE) ?: ""
}

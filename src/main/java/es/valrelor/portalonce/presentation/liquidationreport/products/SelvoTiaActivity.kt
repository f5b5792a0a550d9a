/*
 * Runs the liquidation-report search by product. It uses a product selector and a dependent date
 * selector, and each one starts with a placeholder entry whose code is empty. Products arrive in
 * showDataItems, which also resets the date selector to only its placeholder. Choosing a product
 * asks the presenter for that product's dates, and showSummaryItems loads them into the date
 * selector. The search button sends the selected product and date codes to queryReport, and the
 * navigator opens a returned report list under this screen's title.
 */
package es.valrelor.portalonce.presentation.liquidationreport.products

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
import selvotia.SelvoTiaView
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem

class SelvoTiaActivity : BaseActivity(), SelvoTiaView {

    /**
     * This is lateinit, so reading it before injection has run throws. onCreate reads it right
     * after super.onCreate.
     */
    @Inject
    lateinit var presenter: SelvoTiaPresenter

    override fun getLayoutId(): Int = R.layout.activity_liquidation_report_products
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""

        setupListeners()

        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_liquidation_reports_product))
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

    override fun initInjection() {
        appComponent.injectSelvoTia(this)
    }

    private fun setupListeners() {
        // Every product choice starts a new dates query with the selected code, including a return
        // to the placeholder.
        findViewById<TextSelectorList>(ViewIds.productSelector).setListener { onProductSelected(it) }
        findViewById<Button>(ViewIds.searchButton).setOnClickListener { onSearchClicked(it) }
    }

    /**
     * The view argument is not used; the code is read from the selector, and the placeholder gives
     * an empty code.
     */
    private fun onProductSelected(view: View) {
        val selectedProduct = findViewById<TextSelectorList>(ViewIds.productSelector).getElementSelected()?.code ?: ""
        presenter.queryProductDates(selectedProduct)
    }

    /**
     * If no date was picked, the date selector still holds its placeholder, so the date code sent
     * is empty.
     */
    private fun onSearchClicked(view: View) {
        val selectedProduct = findViewById<TextSelectorList>(ViewIds.productSelector).getElementSelected()?.code ?: ""
        val selectedDate = findViewById<TextSelectorList>(ViewIds.productDateSelector).getElementSelected()?.code ?: ""
        presenter.queryReport(selectedProduct, selectedDate)
    }

    /**
     * Example: products (A, Alpha) and (B, Beta) become the list placeholder, A, B, with the
     * placeholder selected, so the first real product sits at index 1.
     */
    override fun showDataItems(productList: ArrayList<DataItemModel>) {
        val list = ArrayList<CodeItem>()
        val placeholderSelector = getString(R.string.virtualOffice_liquidation_product_placeholder)

        // First entry is a placeholder with an empty code
        list.add(CodeItem("", placeholderSelector, ArrayList()))

        productList.forEach {
            list.add(CodeItem(it.code, it.value, ArrayList()))
        }

        findViewById<TextSelectorList>(ViewIds.productSelector).setListFromList(list)
        findViewById<TextSelectorList>(ViewIds.productSelector).selectIndex(0)

        // The date selector is rebuilt with only its placeholder, so any dates loaded for an
        // earlier product are dropped whenever the product list is loaded.
        val listTwo = ArrayList<CodeItem>()
        val placeholderSelectorTwo = getString(R.string.virtualOffice_liquidation_dateProduct_placeholder)
        listTwo.add(CodeItem("", placeholderSelectorTwo, ArrayList()))
        findViewById<TextSelectorList>(ViewIds.productDateSelector).setListFromList(listTwo)
        findViewById<TextSelectorList>(ViewIds.productDateSelector).selectIndex(0)
    }

    /**
     * Refills the date selector with the placeholder followed by the given dates, then selects the
     * placeholder, so a date picked for the previous product is not kept.
     */
    override fun showSummaryItems(datesList: ArrayList<DataItemModel>) {
        val list = ArrayList<CodeItem>()
        val placeholderSelector = getString(R.string.virtualOffice_liquidation_dateProduct_placeholder)

        list.add(CodeItem("", placeholderSelector, ArrayList()))

        datesList.forEach {
            list.add(CodeItem(it.code, it.value, ArrayList()))
        }

        findViewById<TextSelectorList>(ViewIds.productDateSelector).replaceItems(list)
        findViewById<TextSelectorList>(ViewIds.productDateSelector).selectIndex(0)
    }

    /**
     * The title comes from this screen's own string resource, so it differs from the one the
     * date-based search passes to openShowReport.
     */
    override fun showReports(list: ArrayList<ReportModel>) {
        val title = getString(R.string.virtualOffice_liquidation_report_products_title)
        navigator.openShowReport(this, list, title)
    }
}

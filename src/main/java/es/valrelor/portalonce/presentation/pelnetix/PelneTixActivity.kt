/*
 * Form screen where the user picks a product and a date, types an IBAN and submits a request. The
 * product list arrives through showDataItems, which also resets the date spinner. Choosing a
 * product asks the presenter for that product's dates, and they come back through
 * showFilteredItems. The button sends the selected codes and the IBAN text. showEmpty marks the
 * IBAN field, and hideLoading moves on to the done screen and closes this one.
 */
package es.valrelor.portalonce.presentation.pelnetix

import android.os.Bundle
import android.view.MenuItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DataItemModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_liquidation_request.*
import pelnetix.PelneTixView
import app.domain.selector.CodeItem

class PelneTixActivity : BaseActivity(), PelneTixView {

    //region Presenter
    @Inject
    lateinit var presenter: PelneTixPresenter

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }
    //endregion

    //region Layout
    override fun getLayoutId(): Int {
        return R.layout.activity_liquidation_request
    }
    //endregion

    //region Override Method

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)

        setSupportActionBar(toolBar)

        //region ToolBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        //endregion

        title = ""

        setupListeners()

        //region Tracking
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_liquidation_income))
        //endregion
    }
    //endregion

    //region onOptionsItemSelected
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion

    //endregion

    //region Listeners
    private fun setupListeners(){

        spinnerProduct.setListener {
            // Fires with the selected code, and the placeholder's "" code or no selection sends ""
            // as the product.
            presenter.queryProductDates(spinnerProduct.elementSelected?.code ?: "")
        }

        requestButton.setOnClickListener {
            // Each missing selection becomes "", so the presenter receives "" for an unpicked
            // product or date.
            presenter.submitRequest(spinnerProduct.elementSelected?.code ?: "", spinnerDate.elementSelected?.code ?: "", textInputIban.text)
        }
    }
    //endregion

    //region Override Methods (PelneTixView)
    override fun showDataItems(productList: ArrayList<DataItemModel>) {
        val list = ArrayList<CodeItem>()

        // The placeholder sits at index 0 with code ""; with two products the spinner holds three
        // items and starts on the placeholder.
        list.add(CodeItem("", getString(R.string.virtualOffice_liquidation_product_placeholder), arrayListOf()))
        for (data in productList) {
            list.add(CodeItem(data.code, data.value, arrayListOf()))
        }

        spinnerProduct.setListFromList(list)
        spinnerProduct.selectIndex(0)

        // Create dates spinner with placeholder only
        val listDate = ArrayList<CodeItem>()
        // Any dates from an earlier product are dropped until new ones arrive.
        listDate.add(CodeItem("", getString(R.string.virtualOffice_liquidation_dateProduct_placeholder), arrayListOf()))
        spinnerDate.setListFromList(listDate)
        spinnerDate.selectIndex(0)
    }

    override fun showFilteredItems(datesList: ArrayList<DataItemModel>) {
        val list = ArrayList<CodeItem>()
        // Three returned dates give four items, index 0 being the placeholder with code "".
        list.add(CodeItem("", getString(R.string.virtualOffice_liquidation_dateProduct_placeholder), arrayListOf()))

        for (data in datesList) {
            list.add(CodeItem(data.code, data.value, arrayListOf()))
        }

        // Selecting index 0 afterwards puts the spinner back on the placeholder, so no stale date
        // stays picked.
        spinnerDate.replaceItems(list)
        spinnerDate.selectIndex(0)
    }

    override fun showEmpty() {
        // Shows the empty-field error on the IBAN input.
        textInputIban.showError(getString(R.string.error_emptyField))
    }

    override fun hideLoading() {
        // Opens the done screen, then finish removes this form, so going back does not return to
        // it.
        navigator.navigateToPelneTixDone(this)
        finish()
    }
    //endregion

    //region Initialize Injection
    override fun initInjection() {
        // Fills the lateinit presenter before it is read.
        appComponent.injectPelneTix(this)
    }
    //endregion
}

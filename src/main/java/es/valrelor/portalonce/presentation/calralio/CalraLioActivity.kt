/*
 * Shows a store-control screen: a summary of five counters in a fragment, plus a clickable list of
 * stores. The injected presenter is attached in onCreate. It drives the screen by calling
 * showStoreControls and showStores, or showEmptyState when there is nothing to list. Row clicks
 * pass through openProduct to the navigator, and both retry and the empty state close this
 * activity.
 */
package es.valrelor.portalonce.presentation.calralio

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.FragmentNavigator
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.StoreControlModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_lottery_store.*

class CalraLioActivity : BaseActivity(), CalraLioView {

    // Filled by appComponent.injectCalraLio in initInjection. Both onCreate and createPresenter
    // read it, so injection must run first or the lateinit access throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var calraLioPresenter: CalraLioPresenter

    override fun getLayoutId(): Int = R.layout.activity_lottery_store

    override fun initInjection() {
        appComponent.injectCalraLio(this)
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        // The cast is unchecked; it holds because the presenter is a BasePresenter of
        // CalraLioView and this activity implements that view.
        return calraLioPresenter as BasePresenter<BaseView>
    }

    // Wires the list: each row click is forwarded to openProduct with that row's model, rows stack
    // vertically, and cells are separated by the custom divider.
    override fun showStores(listSectionInfo: List<StoreControlModel>) {
        //Inicializamos el adapter con la lista de sección. Agregamos la lambda clickListener para el click
        val adapter = CalraLioAdapter(listSectionInfo){openProduct(it)}
        //Inicializamos el layout manager del recycler
        val layoutManager = LinearLayoutManager(this)

        recyclerView?.let { it.layoutManager = layoutManager }
        //Cremos el divisor de las celdas del recycler y lo agregamos
        recyclerView?.let { it.addItemDecoration(createDividerDecoration()) }
        //Seteamos el adapter al recycler
        recyclerView?.let { it.adapter = adapter }

        recyclerView?.let { it.isNestedScrollingEnabled = false }


    }



    // Builds a vertical divider between rows; if the divider drawable cannot be loaded, the
    // decoration keeps its default drawable.
    private fun createDividerDecoration(): DividerItemDecoration {
        val divider = ContextCompat.getDrawable(this, R.drawable.divider)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider?.let {
            dividerItemDecoration.setDrawable(it)
        }
        return dividerItemDecoration
    }

    override fun showStoreControls(
        products: Int,
        removed: Int,
        confirmed: Int,
        activated: Int,
        sold: Int
    ){
        // Labels and counts go in a fixed order, and each count is turned into text, so products =
        // 12 shows as "12" beside its label.
        val fieldList = mutableListOf<DataItem>()
        fieldList.add(DataItem(R.string.virtualOffice_calralio_products,products.toString()))
        fieldList.add(DataItem(R.string.virtualOffice_calralio_removed,removed.toString()))
        fieldList.add(DataItem(R.string.virtualOffice_calralio_confirmed,confirmed.toString()))
        fieldList.add(DataItem(R.string.virtualOffice_calralio_activated,activated.toString()))
        fieldList.add(DataItem(R.string.virtualOffice_calralio_sold,sold.toString()))
        val listDataItem = ListDataItem(0,fieldList)
        // The five rows are shown by a CustomEditTextFragment placed in
        // containerTotalLotteryProducts.
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem), R.id.containerTotalLotteryProducts)
    }

    // Closes this screen and hands the empty state to the navigator.
    override fun showEmptyState() {
        finish()
        navigator.showEmptyState(this)
    }


    override fun onRetryRequested() {
        super.onRetryRequested()
        // After the base retry handling runs, this activity is closed.
        finish()
    }


    fun openProduct(lotteryProduct: StoreControlModel){
        navigator.openLotteryProduct(this,lotteryProduct)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching starts the presenter's load, which calls back into this view's show methods.
        calraLioPresenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_calraLio))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}

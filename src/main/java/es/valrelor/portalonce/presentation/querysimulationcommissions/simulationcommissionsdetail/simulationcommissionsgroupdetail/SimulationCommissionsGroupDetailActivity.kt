/*
 * Shows the real and equivalent sale amounts and commissions for one group passed in the starting
 * Intent. onCreate attaches this activity to the injected presenter, sets up the toolbar with an
 * up arrow and hands the group to presenter.showSimulationCommissions. The presenter answers
 * through showGroupDetail, which builds four label and value rows and loads them as a fragment, or
 * through showError. The presenter field is lateinit and filled by initInjection, so injection
 * must have run before onCreate touches it.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.simulationcommissionsgroupdetail

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.util.FragmentNavigator
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DetailItemModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import javax.inject.Inject
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R.id as ViewIds
import app.presentation.simulation.SimulationCommissionsGroupPresenter
import app.presentation.simulation.SimulationCommissionsGroupView

class SimulationCommissionsGroupDetailActivity : BaseActivity(), SimulationCommissionsGroupView {

    companion object

    @Inject
    lateinit var presenter: SimulationCommissionsGroupPresenter

    override fun getLayoutId(): Int = R.layout.activity_simulation_commissions_group

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is treated as a
            // back press; returning true marks the item as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun readGroupFromIntent(): DetailItemModel {
        // The starting Intent must carry a DetailItemModel under "extra_group"; a missing extra
        // yields null, which this non-null cast rejects with an exception.
        return intent.getSerializableExtra("extra_group") as DetailItemModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching comes before showSimulationCommissions so the presenter has a view to call
        // back.
        presenter.attachView(this)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        presenter.showSimulationCommissions(readGroupFromIntent())
    }

    override fun showGroupDetail(realAmount: String,
                                  realCommission: String,
                                  equivalentAmount: String,
                                  equivalentCommission: String) {
        // Rows appear in insertion order: real amount, real commission, equivalent amount,
        // equivalent commission.
        val items = ArrayList<DataItem>()
        items.add(DataItem(R.string.real_sale_amount, realAmount))
        items.add(DataItem(R.string.commission_real, realCommission))
        items.add(DataItem(R.string.sales_equivalent_amount, equivalentAmount))
        items.add(DataItem(R.string.commission_equivalent, equivalentCommission))
        val listDataItem = ListDataItem(0, items)
        val groupFragment = CustomEditTextFragment.newInstance(listDataItem)
        FragmentNavigator.loadFragment(this, groupFragment, R.id.containerGroup)
    }

    override fun initInjection() {
        appComponent.injectSimulationCommissionsGroupDetail(this)
    }

    override fun showError(title: String) {
        // An error only replaces the activity title with the given text.
        setTitle(title)
    }
}

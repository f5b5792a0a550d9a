/*
 * Lets the user choose a place and query a commission simulation for it, while showing the user's
 * journey figures and a description that expands and collapses. The presenter drives the screen
 * through callbacks: the journey figures or the empty state, then the place list for the selector.
 * The search button sends the selected place code back to the presenter, whose result arrives in
 * onSimulationCommissionsSelected and opens the simulation screen. descriptionExpanded is the only
 * state the activity keeps, and it must stay in step with the text the toggle shows.
 */
package es.valrelor.portalonce.presentation.querysimulationcommissions

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import commissions.ShowRequestsView

import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.widget.HeaderView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList

import app.util.replaceFragment
import extensions.show

import ui.edittext.CustomEditTextFragment

import app.domain.selector.CodeItem

class SimulationCommissionsQueryActivity : BaseActivity(), ShowRequestsView {

    lateinit var simulationCommissionsQueryPresenter: SimulationCommissionsQueryPresenter
    /**
     * Starts false, so the first tap on the toggle shows the long description.
     */
    private var descriptionExpanded: Boolean = false

    private fun bindListeners() {
        // CHANGING animates size changes of children that are neither added nor removed, so
        // swapping the description text resizes the layout smoothly.
        findViewById<ConstraintLayout>(R.id.descriptionLayout).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        findViewById<TextView>(R.id.description_toggle).setOnClickListener { onToggleDescriptionClick(it) }
        findViewById<Button>(R.id.btnSearchOficina).setOnClickListener { onSelectPlaceClick(it) }
    }

    private fun onToggleDescriptionClick(view: View) {
        // The text is chosen from the current flag, and the flag is flipped afterwards. Starting
        // from false, a tap shows the long text and sets true; the next tap shows the short text
        // and sets false again.
        if (descriptionExpanded) {
            showShortDescription()
        } else {
            showLongDescription()
        }

        descriptionExpanded = !descriptionExpanded
    }

    private fun onSelectPlaceClick(view: View) {
        // With nothing selected the code falls back to an empty string, and an empty code sends no
        // query, so tapping search before the place list loads does nothing.
        val placeId = findViewById<TextSelectorList>(R.id.textSelectorList).elementSelected?.code ?: ""

        if (placeId.isNotEmpty()) {
            simulationCommissionsQueryPresenter.querySimulationCommissions(placeId)
        }
    }

    override fun showEmptyState() {
        // Called when the presenter reports no journeys; the message takes the place of the hidden
        // data container.
        findViewById<TextView>(R.id.tvEndEmptyState).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.container).visibility = View.GONE
    }

    override fun hideLoading() {
        spinnerLoading.dismiss()
    }

    override fun showSimulationCommissionsData(
            vendorType: String,
            mondayToThursdayJourneys: String,
            fridayJourneys: String,
            weekendJourneys: String,
            minimumJourneys: String
    ) {
        // Five label and value rows, in this fixed order, are passed to a new list fragment in the
        // container.
        val dataList: MutableList<DataItem> = mutableListOf()
        dataList.add(DataItem(R.string.virtualOffice_simulationCommissions_vendorType, vendorType))
        dataList.add(DataItem(R.string.virtualOffice_simulationCommissions_mondayToThursdayJourneys, mondayToThursdayJourneys))
        dataList.add(DataItem(R.string.virtualOffice_simulationCommissions_fridayJourneys, fridayJourneys))
        dataList.add(DataItem(R.string.virtualOffice_simulationCommissions_weekendJourneys, weekendJourneys))
        dataList.add(DataItem(R.string.virtualOffice_simulationCommissions_minimumJourneys, minimumJourneys))
        val listDataItem = ListDataItem(0, dataList)

        val customEditTextFragment = CustomEditTextFragment.newInstance(listDataItem)
        replaceFragment(customEditTextFragment, R.id.container)
    }

    fun showShortDescription() {
        // The description view is taken from the header's cache, and the cast throws if it is not
        // an AppCompatTextView.
        val textDescription = findViewById<HeaderView>(R.id.headerView).getCachedView(R.id.textDescription) as AppCompatTextView
        textDescription.show()
        (findViewById<HeaderView>(R.id.headerView).getCachedView(R.id.textDescription) as AppCompatTextView).text =
                getString(R.string.virtualOffice_simulationCommissions_shortDescription)

        // The toggle label offers "read more" while the short text is shown.
        findViewById<TextView>(R.id.description_toggle).text = getString(R.string.virtualOffice_simulationCommissions_readMore)
    }

    /**
     * Sets the long text and relabels the toggle; the click handler flips descriptionExpanded
     * afterwards.
     */
    fun showLongDescription() {
        (findViewById<HeaderView>(R.id.headerView).getCachedView(R.id.textDescription) as AppCompatTextView).text =
                getString(R.string.virtualOffice_simulationCommissions_longDescription)

        findViewById<TextView>(R.id.description_toggle).text = getString(R.string.virtualOffice_simulationCommissions_readLess)
    }

    override fun getLayoutId(): Int = R.layout.activity_simulation_commissions_query

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> =
            simulationCommissionsQueryPresenter as BasePresenter<BaseView>

    /**
     * Called by the presenter once the query for a place succeeds; the model goes straight to the
     * navigator.
     */
    override fun onSimulationCommissionsSelected(simulationCommissions: SimulationCommissionsModel) {
        navigator.navigateToSimulationCommissions(this, simulationCommissions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached right after super.onCreate, before the toolbar and listeners are set up.
        simulationCommissionsQueryPresenter.attachView(this)
        setSupportActionBar(findViewById(R.id.myToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The toolbar title is left blank on this screen.
        title = ""
        bindListeners()
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_simulationCommissions))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectSimulationCommissionsQuery(this)
    }

    override fun showPlaces(selectorListModel: SelectorListModel) {
        // Each entry becomes a CodeItem with its code and name and an empty subtype list. The
        // items replace the selector contents, and the first one is selected at once.
        val items = mutableListOf<CodeItem>()
        selectorListModel.list.map {
            items.add(CodeItem(it.code, it.name, subtypes = mutableListOf()))
        }
        findViewById<TextSelectorList>(R.id.textSelectorList).setListFromList(items)
        findViewById<TextSelectorList>(R.id.textSelectorList).selectIndex(0)
    }
}

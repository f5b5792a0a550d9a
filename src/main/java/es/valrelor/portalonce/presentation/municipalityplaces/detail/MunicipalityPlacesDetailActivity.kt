/*
 * Shows the detail of one municipality's places: a heading built from a center name, then two
 * lists, services and agencies, both taken from a PlacesMunicipalityModel passed in the launching
 * intent. onCreate fills the binding, wires the toolbar and then runs setupTitle,
 * setupServicesList and setupPlacesList in turn, each reading the extras afresh. Both lists use
 * small adapters that pick a header row or a dot row for each TextItem.
 */
package es.valrelor.portalonce.presentation.municipalityplaces.detail

import ui.adapter.TextListAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MunicipalityPlacesDetailBinding
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PlacesMunicipalityModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.itemlist.TextItem
import javax.inject.Inject
import es.valrelor.portalonce.presentation.common.CommonPresenter
import app.ui.textitem.SecondaryTextViewHolder as DotViewHolder
import app.ui.textitem.PrimaryTextViewHolder as HeaderViewHolder

class MunicipalityPlacesDetailActivity : BaseActivity() {

    companion object

    @Inject
    lateinit var presenter: CommonPresenter

    private lateinit var binding: MunicipalityPlacesDetailBinding

    // Extras are read from the intent on every access
    private val extraCenter: String
        get() = intent.extras?.get("extra_center") as String
    private val extraData: PlacesMunicipalityModel
        get() = intent.extras?.get("extra_data") as PlacesMunicipalityModel
    private val extraTitle: String
        get() = intent.extras?.get("extra_title") as String

    override fun getLayoutId(): Int = R.layout.activity_municipality_places_detail

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so it is already assigned whenever
        // setupView reads binding.root; reading a lateinit before assignment throws.
        binding = MunicipalityPlacesDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Clearing the action bar title leaves headerView, set next from extra_title, as the only
        // visible title.
        title = ""
        binding.headerView.setTitle(extraTitle)
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_municipality_places_detail))

        setupTitle()
        setupServicesList()
        setupPlacesList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow acts as back; returning true marks the event as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun setupView() {
        setContentView(binding.root)
    }

    override fun initInjection() {
        appComponent.injectMunicipalityPlacesDetail(this)
    }

    private fun setupTitle() {
        binding.apply {
            // The center name fills the placeholder of the string resource.
            titleText.text = getString(R.string.title_text_municipality_center_detail, extraCenter)
        }
    }

    private fun setupServicesList() {
        binding.apply {
            // With no municipality items the list gets neither a layout manager nor an adapter, so
            // it stays empty.
            if (extraData.municipalityItems.isNotEmpty()) {
                val services = extraData.municipalityItems
                municipalitiesList.layoutManager = LinearLayoutManager(this@MunicipalityPlacesDetailActivity)
                municipalitiesList.adapter = ServicesAdapter(services)
                // Nested scrolling is turned off so the list does not scroll on its own inside an
                // enclosing scrolling view.
                municipalitiesList.isNestedScrollingEnabled = false
            }
        }
    }

    private fun setupPlacesList() {
        binding.apply {
            if (extraData.agencyItems.isNotEmpty()) {
                val places = extraData.agencyItems
                agenciesList.layoutManager = LinearLayoutManager(this@MunicipalityPlacesDetailActivity)
                agenciesList.adapter = PlacesAdapter(places)
                agenciesList.isNestedScrollingEnabled = false
            }
        }
    }

    /**
     * The view type is the row's layout id: an item with isHeader true gets item_header_list and a
     * HeaderViewHolder, and any other item gets item_dot_list and a DotViewHolder.
     */
    class ServicesAdapter(items: List<TextItem>) : TextListAdapter<TextItem>(items) {
        override fun getViewType(position: Int, obj: TextItem): Int =
            if (obj.isHeader) {
                R.layout.item_header_list
            } else {
                R.layout.item_dot_list
            }

        override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.item_header_list -> HeaderViewHolder(view)
                else -> DotViewHolder(view)
            }
    }

    class PlacesAdapter(items: List<TextItem>) : TextListAdapter<TextItem>(items) {
        override fun getViewType(position: Int, obj: TextItem): Int =
            if (obj.isHeader) {
                R.layout.item_header_list
            } else {
                R.layout.item_dot_list
            }

        override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.item_header_list -> HeaderViewHolder(view)
                else -> DotViewHolder(view)
            }
    }
}

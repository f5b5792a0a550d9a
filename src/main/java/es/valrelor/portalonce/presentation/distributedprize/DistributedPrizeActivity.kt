/*
 * Shows the list of sections passed in through the launching intent, and opens a section when its
 * row is tapped. onCreate attaches the injected presenter and sets up the toolbar with an up
 * arrow. It then builds the list and records the page name. The sections come as an ArrayList
 * under EXTRA_SECTIONS and are handed to a SectionsAdapter. The adapter's click callback goes
 * through navigateToSection to navigator.openSectionList. The up arrow is handled as a back press.
 */
package es.valrelor.portalonce.presentation.distributedprize

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.CommonPresenter
import es.valrelor.portalonce.presentation.managment.sections.SectionsAdapter
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItem
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_distributed_prize.*

class DistributedPrizeActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key; the launching code must put an ArrayList of SectionItemManagement
         * under it for getSections to read.
         */
        const val EXTRA_SECTIONS = "extra_sections"
    }

    // Filled by appComponent.injectDistributedPrize in initInjection.
    @Inject
    lateinit var presenter: CommonPresenter

    override fun getLayoutId() = R.layout.activity_distributed_prize

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before updateState(true) is sent to the presenter.
        presenter.attachView(this)
        presenter.updateState(true)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Blank title so the toolbar shows no text next to the up arrow.
        title = ""
        setupRecyclerView()
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_distributedPrizes))
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        addDivider(recyclerView)
        // The adapter is created only inside this block; each tapped row is passed to
        // navigateToSection.
        getSections()?.let { sections ->
            recyclerView.adapter = SectionsAdapter(sections, { item ->
                navigateToSection(item)
            })
        }
    }

    private fun addDivider(view: RecyclerView) {
        // If the divider drawable resolves to null, the decoration is never added and the rows
        // show without separators.
        val separator = ContextColorCompat.getDrawable(this, R.drawable.divider)
        val dividedItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        separator?.apply {
            dividedItemDecoration.setDrawable(this)
            view.addItemDecoration(dividedItemDecoration)
        }
    }

    private fun navigateToSection(item: SectionItem) {
        (item as SectionItemManagement).navigate?.let {
            navigator.openSectionList(this, it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the toolbar up arrow enabled in onCreate, so it acts like the back
        // button; other items fall through to the superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Casts the raw extra directly.
    fun getSections(): ArrayList<SectionItemManagement> =
        intent.extras?.get(EXTRA_SECTIONS) as ArrayList<SectionItemManagement>

    override fun initInjection() {
        appComponent.injectDistributedPrize(this)
    }
}

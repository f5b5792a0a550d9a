/*
 * Shows a list of common-zone sections in a RecyclerView, taken from the fragment arguments or,
 * when none were passed, loaded through the presenter's loadMenu. Tapping an item takes one of
 * three paths. If navigate is set, it asks HomeActivity to show the section url. If the item has
 * options, it replaces this fragment with a new instance that holds those options, the title and
 * the parent section. Otherwise, an empty url shows an error message. Whether a section argument
 * is present decides if the toolbar shows a back arrow. The lateinit presenter is filled in
 * onViewReady and first used in onActivityCreated, so injection must run first or that access
 * throws.
 */
package es.valrelor.portalonce.presentation.commonzone

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseFragment2
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.managment.sections.SectionsAdapter
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItem
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemCommonZone
import javax.inject.Inject

/**
 * The CommonZoneFragment used to define
 * the view to create open and views the section
 * commonZone
 */
class CommonZoneFragment : BaseFragment2(), CommonZoneView {

    /**
     * Presenter - @Inject
     */
    @Inject
    lateinit var presenter: CommonZonePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_common_zone, container, false)
    }

    override fun onViewReady() {
        getAppComponent().injectCommonZone(this)
    }

    /**
     * The safe cast gives null when the argument is missing or is not an ArrayList, and
     * setRecyclerView then falls back to presenter.loadMenu.
     */
    private fun getSectionsArgument() =
        (arguments?.getSerializable(EXTRA_SECTIONS) as? ArrayList<SectionItemCommonZone>)

    private fun getSectionArgument() = (arguments?.getSerializable(EXTRA_SECTION) as? SectionItemCommonZone)

    private fun getSectionTitleArgument() = arguments?.getString(EXTRA_SECTION_TITLE)

    /**
     * The item is force-cast, so a SectionItem of another type throws here. A non-null navigate
     * takes priority: an item with both navigate and options set opens the url page, never the
     * sublist.
     */
    private fun openSection(item: SectionItem) {
        val section = item as SectionItemCommonZone
        if (section.navigate != null) {
            (activity as HomeActivity).showCommonZoneFragment(item.title, section.url)
        } else {
            // Tracking happens only on the non-navigate branch, before options or url are checked.
            section.tagTracking?.let {
                tracking.trackScreen(it.toInt())
            }

            val sections = section.options
            if (sections != null) {
                // Drilling down pushes a fresh instance carrying the parent section, which makes
                // its setupToolbar show a back arrow.
                showSectionFragment(sections as ArrayList<SectionItemCommonZone>, section.title, section)
            } else if (section.url.isEmpty()) {
                context?.let {
                    modalDialog.showMessage(it, getString(R.string.error_section_commonzone_no_url))
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attachView(this)
        setRecyclerView()
        tracking.trackCommonZoneScreen()
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showEmptyMessage() {
        context?.let {
            // The dialog is not cancelable and its outside-click handler is empty, so the user can
            // only leave through the button, which switches HomeActivity to its home tab.
            modalDialog.showDismissableDialog(
                it, getString(R.string.error_message_menu_commonzone),
                DialogInterface.OnClickListener { _, _ ->
                    (activity as HomeActivity).selectHomeTab()
                }, isCancelable = false,
                onClickOutside = { }
            )
        }
    }

    /**
     * An existing adapter is reused, with its items replaced and fully refreshed, instead of
     * building a new one. The cast requires menu to be an ArrayList at runtime.
     */
    override fun showSections(menu: List<SectionItemCommonZone>) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recyclerView.adapter
        if (adapter != null) {
            val sectionsAdapter = adapter as SectionsAdapter
            sectionsAdapter.sectionItems = menu as ArrayList<SectionItemCommonZone>
            sectionsAdapter.notifyDataSetChanged()
        } else {
            recyclerView.adapter = SectionsAdapter(menu as ArrayList<SectionItemCommonZone>) {
                openSection(it)
            }
        }
    }

    /**
     * Replaces the current fragment of the home activity
     *
     * @param fragment The fragment to show
     */
    private fun showFragment(fragment: Fragment) {
        (activity as HomeActivity).replaceFragment(fragment)
    }

    /**
     * Show section fragment
     *
     * @param sections The subsections to list
     * @param title The toolbar title
     * @param section The opened section
     */
    private fun showSectionFragment(sections: ArrayList<SectionItemCommonZone>, title: String?, section: SectionItemCommonZone) {
        showFragment(newInstance(sections, title, section))
    }

    /**
     * Add the item divider to recycler view
     *
     * @param recyclerView The recycler view to add the item divider
     */
    private fun addDivider(recyclerView: RecyclerView) {
        // A divider is added only when the fragment has a context and the drawable resolves;
        // otherwise the list has no separators.
        context?.let {
            val divider = ContextCompat.getDrawable(it, R.drawable.divider)
            val itemDecorator = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            divider?.let {
                itemDecorator.setDrawable(it)
                recyclerView.addItemDecoration(itemDecorator)
            }
        }
    }

    /**
     * Setup recycler view to define it the linear manager,
     * setup the adapter and the dividerItem
     */
    private fun setRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        addDivider(recyclerView)

        val sections = getSectionsArgument()
        if (sections != null) {
            recyclerView.adapter = SectionsAdapter(sections) {
                openSection(it)
            }
        } else {
            // The presenter was attached just before setRecyclerView in onActivityCreated, so it
            // has this view when the menu is requested.
            presenter.loadMenu()
        }
    }

    /**
     * Setup toolbar in order to set the title
     */
    private fun setupToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The root list has no title argument and falls back to the common-zone tab label.
        toolbar.title = getSectionTitleArgument() ?: getString(R.string.tabbar_commonZone)

        val section = getSectionArgument()
        // Only instances made by newInstance carry a section, so only drilled-down levels get a
        // back arrow. The root level clears the icon.
        if (section != null) {
            toolbar.navigationIcon = context?.getDrawable(R.drawable.ic_back_gray)
            toolbar.navigationContentDescription = getString(R.string.back_button_toolbar_accessibility)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            toolbar.navigationIcon = null
        }
    }

    companion object {
        private const val EXTRA_SECTION_TITLE = "extra.section.title"
        private const val EXTRA_SECTIONS = "extra.sections"
        private const val EXTRA_SECTION = "extra.section"

        fun newInstance(sections: ArrayList<SectionItemCommonZone>, title: String?, section: SectionItemCommonZone): CommonZoneFragment {
            val bundle = Bundle().apply {
                putSerializable(EXTRA_SECTIONS, sections)
                // The title is stored with putSerializable but read back with getString, which
                // works because a String is returned as is. A null title reads back as null and
                // triggers the default title.
                putSerializable(EXTRA_SECTION_TITLE, title)
                putSerializable(EXTRA_SECTION, section)
            }
            return CommonZoneFragment().apply {
                arguments = bundle
            }
        }
    }
}

/*
 * Lists management sections that arrive as fragment arguments, with a toolbar whose back button,
 * exit option and warning counter depend on whether any section has visibilityBackButton set to
 * GONE. Tapping a section either hands off to the navigator or replaces this fragment in
 * HomeActivity with a new SectionsFragment for its sub-options. SectionsPresenter is injected in
 * onViewReady and receives the pending-warnings flag; it is then attached once the toolbar and
 * list exist, and its callbacks update the warning item, show warning dialogs, navigate or log
 * out. onResume asks for warnings again each time the GONE condition holds.
 */
package es.valrelor.portalonce.presentation.managment.sections

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.WarningsOnceModel
import es.valrelor.portalonce.presentation.common.BaseFragment3
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItem
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import javax.inject.Inject

class SectionsFragment : BaseFragment3(), SectionsView {
    companion object {
        private const val EXTRA_SECTIONS_LIST: String = "extra.sections"
        private const val EXTRA_ALERT_WARNINGS: String = "extra.alert.warnings"
        private const val EXTRA_SECTION_TITLE: String = "extra.section.title"
        private const val EXTRA_CONFIGURATION = "extra.configuration"

        /**
         * Puts every input into arguments; the title is stored even when null, but configuration
         * only when given, so without it getConfiguration yields null.
         */
        fun newInstance(
            sections: ArrayList<SectionItemManagement>,
            showWarningsAlert: Boolean,
            title: String? = null,
            configuration: ConfigurationModel? = null
        ) =
            SectionsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_SECTIONS_LIST, sections)
                    putSerializable(EXTRA_SECTION_TITLE, title)
                    putBoolean(EXTRA_ALERT_WARNINGS, showWarningsAlert)
                    if (configuration != null) putSerializable(EXTRA_CONFIGURATION, configuration)
                }
            }
    }

    @Inject
    lateinit var presenter: SectionsPresenter

    override fun showEmptyState() {
        // Needs the toolbar menu that setupToolbar inflates; this only hides the warning item.
        val menu: Menu = requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).menu
        val menuItem: MenuItem = menu.findItem(R.id.warning_option)
        menuItem.isVisible = false
    }


    override fun applyConfiguration(configurationModel: ConfigurationModel) {
        // Any configuration, whatever its content, leads to a logout through the presenter.
        presenter.logout()
    }

    override fun showAlertWarnings() {
        requireContext().apply {
            modalDialog.showAlertDialog(
                this,
                getString(R.string.alert_description_warnings_once),
                getString(R.string.alert_title_warnings_once),
                clickAccept = {
                    presenter.refreshWarningsView()
                }
            )
        }
    }

    override fun showLoading() {
        // Requires the host to be HomeActivity; its configuration is cleared before the navigator
        // opens home.
        val activity = (activity as HomeActivity)
        activity.updateConfiguration(null)
        context?.let {
            navigator.openHomeWithIndex(it)
        }
    }

    override fun setWarning(warningsOnceModel: WarningsOnceModel) {
        context?.let {
            navigator.openWarningsOnce(it, warningsOnceModel)
        }
    }

    override fun navigateTo(count: Int) {
        // Only refreshes the warning menu item with the given count.
        setupWarningsOption(count)
    }

    private fun setupWarningsOption(count: Int) {
        val menu: Menu = requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).menu
        val menuItem: MenuItem = menu.findItem(R.id.warning_option)
        // Uses the same GONE test as the back button, the exit option and the fetch in onResume.
        menuItem.isVisible = getSections().any { it.visibilityBackButton == View.GONE }
        // Example: a count of 3 gives "3 " followed by the plural text for 3, and the span paints
        // the whole string red, from index 0 to length.
        val titleString = "$count " + resources.getQuantityString(R.plurals.warnings_once_text_toolbar_one, count)
        val warningsCounter = SpannableString(titleString).apply {
            setSpan(
                ForegroundColorSpan(Color.RED), 0, length, 0
            )
        }
        menuItem.title = warningsCounter
        // MenuItem.contentDescription can only be set from API 26; for a count of 1 it reads "Un "
        // plus the text instead of "1 ...", otherwise it repeats the red title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            menuItem.contentDescription =
                if (count == 1) "Un " + resources.getQuantityString(
                    R.plurals.warnings_once_text_toolbar_one,
                    count
                ) else warningsCounter
        }
        // Clicks on the item's action view also make the presenter refresh warnings.
        requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).findViewById<View>(R.id.warning_option)
            .setOnClickListener {
                presenter.refreshWarningsView()
            }
    }

    override fun onViewReady() {
        getAppComponent().injectSections(this)
    }

    override fun hideLoading() {
        requireContext().apply {
            // Shows the warnings alert with two button labels and two callbacks: the first calls
            // onRequestEmail and the trailing one calls refreshWarningsView.
            modalDialog.showAlertDialog(
                this,
                getString(R.string.alert_description_warnings_once),
                getString(R.string.alert_title_warnings_once), R.string.dont_show_again, R.string.accept,
                { presenter.onRequestEmail() }
            ) {
                presenter.refreshWarningsView()
            }
        }
    }

    override fun setupViews() {
        // does nothing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sections, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar menu and the list are built before attachView, so presenter callbacks that
        // touch the menu find it already inflated.
        setupToolbar()
        setRecyclerView()
        // The flag has to be read here, before the next line overwrites it in arguments, so a
        // later onActivityCreated on this instance reads false.
        presenter.setWarningsPending(shouldShowWarningsAlert())
        // Consumir el extra
        arguments?.putBoolean(EXTRA_ALERT_WARNINGS, false)
        presenter.attachView(this)
        // Runs after attachView because applyConfiguration calls presenter.logout.
        getConfiguration()?.let {
            applyConfiguration(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the warning count is fetched again each
        // time.
        if (getSections().any { it.visibilityBackButton == View.GONE }) {
            presenter.fetchWarnings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openHomeFragment(fragment: Fragment) {
        val activity = (activity as HomeActivity)
        activity.replaceFragment(fragment)
    }

    private fun openSectionsFragment(sections: ArrayList<SectionItemManagement>, sectionTitle: String?) {
        // Sub-screens never show the warnings alert and carry no configuration.
        openHomeFragment(newInstance(sections, false, sectionTitle))
    }

    private fun addDivider(recyclerView: RecyclerView) {
        // A divider is added only while a context is attached and the drawable loads; otherwise
        // the list has no decoration.
        context?.let {
            ContextColorCompat.getDrawable(it, R.drawable.divider)?.let { divider ->
                DividerItemDecoration(it, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(divider)
                    recyclerView.addItemDecoration(this)
                }
            }
        }
    }

    private fun setRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).let {
            addDivider(it)
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
            SectionsAdapter(getSections()) { handleSectionItem(it) }
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).apply {
            // Falls back to manage_title when no title argument was given.
            title = getSectionTitle() ?: getString(R.string.manage_title)
        }
        requireView().findViewById<AppCompatImageView>(ViewIds.backButton)
            .visibility = if (getSections().any { it.visibilityBackButton == View.GONE }) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).inflateMenu(R.menu.sections_items)
        // Exit can be reached both through the action view's click and through the menu item's
        // click, and the latter returns true to consume the event; both open the same dialog.
        requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).findViewById<View>(R.id.exit_option)
            .setOnClickListener {
                showExitConfirmDialog()
            }
        requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).menu.findItem(R.id.exit_option)
            .setOnMenuItemClickListener {
                showExitConfirmDialog()
                true
            }
        requireView().findViewById<Toolbar>(ViewIds.sectionsToolbar).menu.findItem(R.id.exit_option).isVisible =
            getSections().any { it.visibilityBackButton == View.GONE }
    }

    private fun showExitConfirmDialog() {
        context?.let {
            // The first listener logs out through the presenter; the second only dismisses the
            // dialog.
            modalDialog.showDialogWithButtons(it, getString(R.string.menu_exit_confirm),
                DialogInterface.OnClickListener { _, _ ->
                    presenter.logout()
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    private fun handleSectionItem(sectionItem: SectionItem) {
        // A set navigate wins: the navigator gets options, or null if they are not an ArrayList,
        // and the title. Otherwise tagTracking is tracked as an Int and any options open here; an
        // item with neither navigate nor options only tracks.
        val sectionItemManagement = sectionItem as SectionItemManagement
        val navigate = sectionItemManagement.navigate
        if (navigate != null) {
            navigator.openSectionList(
                context,
                navigate = navigate,
                options = sectionItemManagement.options as? ArrayList<SectionItemManagement>,
                title = sectionItemManagement.title
            )
        } else {
            sectionItemManagement.tagTracking?.let {
                tracking.trackScreen(it.toInt())
            }
            sectionItemManagement.options?.let {
                openSectionsFragment(it as ArrayList<SectionItemManagement>, sectionItemManagement.title)
            }
        }
    }

    private fun getSections(): ArrayList<SectionItemManagement> {
        // The arguments must hold the list set by newInstance; if it is missing, casting null to
        // this non-null type throws.
        return arguments?.getSerializable(EXTRA_SECTIONS_LIST) as ArrayList<SectionItemManagement>
    }

    private fun getConfiguration(): ConfigurationModel? {
        // Gives null when the value is absent or is not a ConfigurationModel.
        return when(val config = arguments?.getSerializable(EXTRA_CONFIGURATION)) {
            is ConfigurationModel -> config
            else -> null
        }
    }

    private fun getSectionTitle(): String? {
        return arguments?.getString(EXTRA_SECTION_TITLE)
    }

    private fun shouldShowWarningsAlert(): Boolean {
        // Gives false when there are no arguments or the key is missing.
        return arguments?.getBoolean(EXTRA_ALERT_WARNINGS, false) ?: false
    }
}

/*
 * Lists the packages of one control model after filtering them by the type and termination passed
 * in the intent. onCreate attaches the presenter and asks it to filter. The presenter then calls
 * the show* methods, which fill the header, date, warning and error counts and four RecyclerViews.
 * Tapping a row in packageControlRecyclerView opens the detail screen with the same model, type
 * and termination and the row index. View lookups go through findViewCached.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackageslist

import extensions.show

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.domain.request.PackageControlUtils

import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.domain.model.PackageList
import es.valrelor.portalonce.domain.model.PackageListDetail
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesAdapter
import es.valrelor.portalonce.presentation.widget.HeaderView

import javax.inject.Inject

class ShowPackagesListActivity :
    BaseActivity(),
    ShowPackagesListView {

    @Inject
    lateinit var presenter: PackageControlListPresenter

    /**
     * Per-id cache of findViewById results, so the repeated casts in the show* methods don't
     * search the hierarchy again.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * getOrPut treats a stored null like a missing key, so an id that is not found is looked up
     * again on every call rather than cached as null.
     */
    fun findViewCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Read from the intent again on every access, with no stored copy. The cast throws if the
     * extra is missing or is not a PackageControlModel, so the launcher must always supply it.
     */
    private val packageControlModel: PackageControlModel
        get() = intent.getSerializableExtra(EXTRA_PACKAGES) as PackageControlModel

    /**
     * A missing extra becomes "", so the presenter and the adapter always get a non-null string.
     */
    private val packageType: String
        get() = intent.getStringExtra(EXTRA_TYPE).orEmpty()

    private val packageTermination: String
        get() = intent.getStringExtra(EXTRA_TERMINATION).orEmpty()

    /**
     * attachView must come before filterAndShowPackages, because the presenter reports its results
     * through the attached view's show* methods.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewCached(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Blanks the default toolbar title; the visible title comes from the header view set in
        // showMessage4.
        title = ""
        presenter.attachView(this)
        presenter.filterAndShowPackages(packageControlModel, packageType, packageTermination)
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_packageControl_list))
    }

    /**
     * Forwards everything the detail screen needs to rebuild the same filter, plus the tapped
     * row's index into the list shown in packageControlRecyclerView.
     */
    private fun onPackageClick(model: PackageControlModel, type: String, termination: String, position: Int) {
        navigator.navigateToPackageDetail(model, type, termination, position, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the system back button and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * If the divider drawable can't be loaded, the decoration keeps its default vertical divider.
     */
    private fun createDivider(): DividerItemDecoration {
        val divider = ContextCompat.getDrawable(this, R.drawable.divider)
        val decorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider?.let { decorator.setDrawable(it) }
        return decorator
    }

    override fun initInjection() {
        appComponent.injectShowPackagesList(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_show_packages_list

    /**
     * The cast is unchecked because the presenter's generic type differs from
     * BasePresenter<BaseView>; it only works while the presenter accepts this activity as its
     * view.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    /**
     * Chooses the header title and subtitle from the state string. For any type other than the
     * three matched, both stay "", yet the description view is still shown, so the header appears
     * empty.
     */
    override fun showMessage4(type: String) {
        var title = ""
        var subtitle = ""
        when (type) {
            "PREVISTO" -> {
                title = getString(R.string.virtualOffice_packageControl_provided_title)
                subtitle = getString(R.string.virtualOffice_packageControl_provided_subtitle)
            }
            "A RETIRAR" -> {
                title = getString(R.string.virtualOffice_packageControl_toremoved_title)
                subtitle = getString(R.string.virtualOffice_packageControl_toremoved_subtitle)
            }
            "RETIRADO" -> {
                title = getString(R.string.virtualOffice_packageControl_removed_title)
                subtitle = getString(R.string.virtualOffice_packageControl_removed_subtitle)
            }
        }
        (findViewCached(R.id.headerView) as HeaderView)
            .getCachedView(R.id.textTitle).let { (it as TextView).text = title }
        (findViewCached(R.id.headerView) as HeaderView)
            .getCachedView(R.id.textDescription).let {
                (it as AppCompatTextView).show()
                // it is smart-cast to AppCompatTextView by the cast on the line above, so text can
                // be set without another cast.
                it.text = subtitle
            }
    }

    // region SHOW LIST
    override fun showList(list: List<PackageListDetail>) {
        // The click lambda ignores both arguments, so rows in this passive list do nothing when
        // tapped.
        val adapter = ShowPackagesAdapter(list, ShowPackagesAdapter.ListType.OUTPACKAGE_PASSIVE) { _, _ -> }
        val layoutManager = LinearLayoutManager(this)
        (findViewCached(R.id.packageRecyclerView) as RecyclerView?)?.layoutManager = layoutManager
        (findViewCached(R.id.packageRecyclerView) as RecyclerView?)?.addItemDecoration(createDivider())
        (findViewCached(R.id.packageRecyclerView) as RecyclerView?)?.adapter = adapter
        (findViewCached(R.id.packageRecyclerView) as RecyclerView?)?.isNestedScrollingEnabled = false
        (findViewCached(R.id.packageRecyclerView) as RecyclerView?)?.show()
    }

    override fun showSuccess(date: String) {
        (findViewCached(R.id.textDate) as TextView).text = date
    }

    override fun showWarning(amount: String) {
        (findViewCached(R.id.numberHeaderWarning) as TextView).text = amount
    }

    override fun showError(amount: String) {
        (findViewCached(R.id.numberHeaderError) as TextView).text = amount
    }

    override fun showPackageControl(
        packages: PackageControlModel,
        list: List<PackageList>?,
        type: String,
        termination: String
    ) {
        // A null list leaves this section untouched: textPackages is not shown and the
        // RecyclerView gets no adapter.
        list?.let {
            (findViewCached(R.id.textPackages) as TextView).show()
            // The description comes from PackageControlUtils for the current model and type; the
            // termination is the same value used for filtering, so it also appears in each row's
            // number text.
            val adapter =
                PackageListAdapter(
                    list,
                    termination,
                    PackageControlUtils.getDescription(packages, type)
                ) { position ->
                    onPackageClick(packages, type, termination, position)
                }
            val layoutManager = LinearLayoutManager(this)
            (findViewCached(R.id.packageControlRecyclerView) as RecyclerView?)?.layoutManager = layoutManager
            (findViewCached(R.id.packageControlRecyclerView) as RecyclerView?)?.addItemDecoration(createDivider())
            (findViewCached(R.id.packageControlRecyclerView) as RecyclerView?)?.adapter = adapter
            (findViewCached(R.id.packageControlRecyclerView) as RecyclerView?)?.isNestedScrollingEnabled = false
        }
    }

    /**
     * Uses the same passive row type as showList, with no click action, but fills a separate
     * RecyclerView for the filtered results.
     */
    override fun showFilteredList(list: List<PackageListDetail>) {
        val adapter = ShowPackagesAdapter(list, ShowPackagesAdapter.ListType.OUTPACKAGE_PASSIVE) { _, _ -> }
        val layoutManager = LinearLayoutManager(this)
        (findViewCached(R.id.packageFilteredRecyclerView) as RecyclerView?)?.layoutManager = layoutManager
        (findViewCached(R.id.packageFilteredRecyclerView) as RecyclerView?)?.addItemDecoration(createDivider())
        (findViewCached(R.id.packageFilteredRecyclerView) as RecyclerView?)?.adapter = adapter
        (findViewCached(R.id.packageFilteredRecyclerView) as RecyclerView?)?.isNestedScrollingEnabled = false
        (findViewCached(R.id.packageFilteredRecyclerView) as RecyclerView?)?.show()
    }

    /**
     * Unlike the other two ShowPackagesAdapter lists, this one uses ListType.OUTPACKAGE rather
     * than the passive type; its click lambda is still empty.
     */
    override fun showDetails(list: List<PackageListDetail>) {
        val adapter = ShowPackagesAdapter(list, ShowPackagesAdapter.ListType.OUTPACKAGE) { _, _ -> }
        val layoutManager = LinearLayoutManager(this)
        (findViewCached(R.id.packageRecyclerViewTypes) as RecyclerView?)?.layoutManager = layoutManager
        (findViewCached(R.id.packageRecyclerViewTypes) as RecyclerView?)?.addItemDecoration(createDivider())
        (findViewCached(R.id.packageRecyclerViewTypes) as RecyclerView?)?.adapter = adapter
        (findViewCached(R.id.packageRecyclerViewTypes) as RecyclerView?)?.isNestedScrollingEnabled = false
        (findViewCached(R.id.packageRecyclerViewTypes) as RecyclerView?)?.show()
    }
    // endregion

    private companion object {
        /**
         * The keys under which the launching code must put the model, type and termination; the
         * getters above read them back from the intent.
         */
        const val EXTRA_PACKAGES = "extra_packages"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_TERMINATION = "extra_termination"
    }
}

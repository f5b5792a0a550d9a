/*
 * Shows the result of a package query: totals, a header for the package type, the package number
 * and date, and up to three lists of package details. onCreate reads the model, type, termination
 * and position from intent extras and passes them to the presenter, which calls back the show
 * methods. The instant and pending lists open a detail screen on row click and tag the row with
 * their list type. The consumable list ignores clicks and only becomes visible when showActive is
 * called.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackages

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat as ContextColorCompat
import extensions.show
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.domain.model.PackageList
import es.valrelor.portalonce.domain.model.PackageListDetail
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_show_packages.*

class ShowPackagesActivity : BaseActivity(), ShowPackagesView {

    @Inject
    lateinit var presenter: ShowPackagesPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_show_packages
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    companion object {
        /**
         * Intent keys shared with the navigator; EXTRA_COD carries the serialized
         * PackageControlModel.
         */
        const val EXTRA_COD = "extra_packages"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_TERMINATION = "extra_termination"
    }

    // Deserialized again on every access; the cast needs the extra to be present.
    private val packageControlModel: PackageControlModel
        get() = intent.getSerializableExtra(EXTRA_COD) as PackageControlModel

    // A missing extra becomes an empty string, and a missing position becomes 0.
    private val typeExtra: String
        get() = intent.getStringExtra(EXTRA_TYPE) ?: ""

    private val terminationExtra: String
        get() = intent.getStringExtra(EXTRA_TERMINATION) ?: ""

    private val positionExtra: Int
        get() = intent.getIntExtra(EXTRA_POSITION, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before showPackages so that the presenter's callbacks reach this
        // activity.
        presenter.attachView(this)
        setupToolbar()
        presenter.showPackages(packageControlModel,typeExtra,terminationExtra, positionExtra)
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_packageControl_list))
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

    // The text goes into the termination field. The field is hidden for every type except
    // "RETIRADO", so for "PREVISTO" it is set but not shown.
    override fun showError(date: String) {
        inputTermination.setText(date)
        if (typeExtra != "RETIRADO") {
            inputTermination.visibility = View.GONE
        }
    }

    // Each row click passes its title and detail on with the PASSIVE tag, so the detail screen
    // knows which list it came from.
    override fun showPending(passivePackages: List<PackageListDetail>) {
        val adapter =
            ShowPackagesAdapter(passivePackages, ShowPackagesAdapter.ListType.PASSIVE) { title, detail ->
                onPackageClick(title, detail, ShowPackagesAdapter.ListType.PASSIVE)
            }

        val layoutManager = LinearLayoutManager(this)

        rvDeliveryPackages?.setLayoutManager(layoutManager)
        // Each call adds another decoration to the same RecyclerView, so repeated calls stack
        // dividers.
        rvDeliveryPackages?.addItemDecoration(createDividerDecoration())
        rvDeliveryPackages?.setAdapter(adapter)
        rvDeliveryPackages?.setNestedScrollingEnabled(false)
    }

    override fun showActive(consumablePackages: List<PackageListDetail>) {

        // The label and the list become visible only here; if the presenter never calls
        // showActive, they keep their layout visibility.
        tvConsumable.setVisibility(View.VISIBLE)
        rvActivePackages.setVisibility(View.VISIBLE)

        // The empty lambda means consumable rows do not navigate anywhere.
        val adapter = ShowPackagesAdapter(consumablePackages, ShowPackagesAdapter.ListType.CONSUMABLE){_,_ ->}

        val layoutManager = LinearLayoutManager(this)

        rvActivePackages?.setLayoutManager(layoutManager)
        rvActivePackages?.addItemDecoration(createDividerDecoration())
        rvActivePackages?.setAdapter(adapter)
        rvActivePackages?.setNestedScrollingEnabled(false)
    }


    override fun showPackage(packageList: PackageList) {

        // Only the total gets a currency suffix; for example, a total of 12.5 shows as "12.5 €".
        // The other sums are shown as their plain string values.
        tvTotalSum.text = packageList.totalSum.toString() + " €"
        tvSumAmount.text = packageList.sumAmount().toString()
        tvSumAmountOther.text = packageList.sumAmountOther().toString()
        tvSumVta.text = packageList.sumAmountVtaElectronica().toString()
    }

    // The package-number template is filled with the code. A non-empty termination fills a second
    // template, which is appended after a space. An empty termination leaves only the number text.
    override fun showPackageDetail(code: String, date: String, termination: String) {
        var divisaNumber = getString(R.string.virtualOffice_packageControl_packageNumber)
        divisaNumber = String.format(divisaNumber, code)
        if (termination.isNotEmpty()) {
            var divisaTermination = getString(R.string.virtualOffice_packageControl_packageNumber_termination )
            divisaTermination = String.format(divisaTermination, termination)
            divisaNumber += " $divisaTermination"
        }
        tvPackageName.text = divisaNumber
        tvPackageDate.text = date
    }

    override fun showMessage3(type: String) {

        val message3: String
        val message4: String

        // Each branch assigns both messages, which lets the vals be definitely assigned. Matching
        // is exact, so any other type, including a different case, yields two empty strings.
        message3 = when (type) {
            "RETIRADO" -> {
                message4 = getString(R.string.virtualOffice_packageControl_removed_subtitle)
                getString(R.string.virtualOffice_packageControl_removed_title)
            }
            "PREVISTO" -> {
                message4 = getString(R.string.virtualOffice_packageControl_provided_subtitle)
                getString(R.string.virtualOffice_packageControl_provided_title)
            }
            "A RETIRAR" -> {
                message4 = getString(R.string.virtualOffice_packageControl_toremoved_subtitle)
                getString(R.string.virtualOffice_packageControl_toremoved_title)
            }
            else -> {
                message4 = ""
                ""
            }
        }

        // The same variable is reused for two cached header views. The description view is shown
        // even when message4 is empty.
        var header = headerView.getCachedView(R.id.textTitle) as TextView
        header.text = message3
        header = headerView.getCachedView(R.id.textDescription) as AppCompatTextView
        header.show()
        header.text = message4
    }

    // Reached from the adapter click lambdas; the list type tells the detail screen which list the
    // row belongs to.
    fun onPackageClick(title: String, detail: PackageListDetail,listType: ShowPackagesAdapter.ListType) {
       navigator.navigateToPackageDetail(this, title,detail,listType)
    }

    override fun showPackages(instantPackages: List<PackageListDetail>) {
        val adapter =
            ShowPackagesAdapter(instantPackages, ShowPackagesAdapter.ListType.INSTANT) { title, detail ->
                onPackageClick(title, detail, ShowPackagesAdapter.ListType.INSTANT)
            }

        val layoutManager = LinearLayoutManager(this)

        rvPackages?.setLayoutManager(layoutManager)
        rvPackages?.addItemDecoration(createDividerDecoration())
        rvPackages?.setAdapter(adapter)
        rvPackages?.setNestedScrollingEnabled(false)
    }

    override fun initInjection() {
        appComponent.injectShowPackages(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
    }

    private fun createDividerDecoration(): DividerItemDecoration {
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        val divider = ContextColorCompat.getDrawable(this, R.drawable.divider)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        if (divider != null) {
            itemDecoration.setDrawable(divider)
        }
        return itemDecoration
    }
}

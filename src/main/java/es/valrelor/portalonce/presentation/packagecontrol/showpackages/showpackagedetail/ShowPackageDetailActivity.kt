/*
 * Shows the detail of one package row. The detail, title and ListType come from intent extras. The
 * activity attaches to PackageListPresenter and hands it the detail through onPackageClicked. The
 * presenter then calls back showInstantDetails, showPassiveDetails or hideAmountFields. The two
 * show methods turn details into DataItems and place a CustomEditTextFragment in
 * containerPackageDetail, replacing any previous one.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackages.showpackagedetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import app.packagelist.PackageListPresenter
import app.packagelist.PackageListView
import app.util.FragmentNavigator
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.InstantDetail
import es.valrelor.portalonce.domain.model.PackageListDetail
import es.valrelor.portalonce.domain.model.PassiveDetail
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesAdapter
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject

class ShowPackageDetailActivity : BaseActivity(), PackageListView {

  @Inject
  lateinit var presenter: PackageListPresenter

  override fun getLayoutId(): Int = R.layout.activity_show_package_detail
  override fun initInjection() = appComponent.injectShowPackageDetail(this)

  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view is attached before onPackageClicked so that the presenter's callbacks during that
    // call reach this activity.
    presenter.attachView(this)

    setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    title = screenTitle
    presenter.onPackageClicked(packageDetail, listType)

    // Keeps the soft keyboard hidden, since the detail fields are for display.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    setNamePage(getString(R.string.tracking_screen_management_virtualOffice_packageControl_detail))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The toolbar's up arrow behaves like the back button.
      android.R.id.home -> {
        onBackPressed()
        return true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun showInstantDetails(instantDetails: List<InstantDetail>, amount: String) {
    findViewById<TextInput>(ViewIds.inputAmount).setText(amount)
    // The amount is shown read-only.
    findViewById<TextInput>(ViewIds.inputAmount).setEnabled(false)
    val items = ArrayList<DataItem>()
    instantDetails.forEach {
      // Instant details produce one item each: the book number with no hint.
      items.add(DataItem(hint = 0, value = it.bookNumber))
    }
    val listDataItem = ListDataItem(0, 0, items, 0, "")
    FragmentNavigator.replace(this, CustomEditTextFragment.newInstance(listDataItem), R.id.containerPackageDetail)
  }

  override fun showPassiveDetails(passiveDetails: List<PassiveDetail>) {
    val items = ArrayList<DataItem>()
    passiveDetails.forEach {
      // Each passive detail yields three items: coupon number, quantity and series. The separator
      // comes after the series and closes each group.
      items.add(DataItem(
          hint = R.string.virtualOffice_packageControl_coupon,
          value = it.number))
      items.add(DataItem(
          hint = R.string.packageControl_text_amount,
          value = it.quantity))
      items.add(DataItem(
          hint = R.string.text_series,
          value = it.series,
          showSeparator = true))
    }
    val listDataItem = ListDataItem(0, 0, items, 0, "")
    FragmentNavigator.replace(this, CustomEditTextFragment.newInstance(listDataItem), R.id.containerPackageDetail)
  }

  override fun hideAmountFields() {
    findViewById<TextInput>(ViewIds.inputAmount).visibility = View.GONE
    findViewById<TextView>(ViewIds.textAmountLabel).visibility = View.GONE
  }

  // Intent extras
  private val packageDetail get() = intent.getSerializableExtra("extra_detail") as PackageListDetail
  /**
   * These getters read the intent on every access. A missing or wrong-typed detail or type extra
   * makes its cast throw, while a missing title falls back to an empty string.
   */
  private val screenTitle get() = intent.getStringExtra("extra_title") ?: ""
  private val listType get() =  intent.getSerializableExtra("extra_type") as ShowPackagesAdapter.ListType

  companion object

}

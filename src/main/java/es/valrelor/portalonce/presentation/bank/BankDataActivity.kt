/*
 * Shows the user's bank account on a read-only screen and hands off to an edit screen. The
 * injected BankDataPresenter is attached in onCreate and then drives the screen through the
 * BankDataView callbacks. showBankData puts the IBAN into a CustomEditTextFragment inside the
 * container. showChequeError shows a dialog that closes the screen, and onEditBankData opens
 * editing with the IBAN. The edit menu action goes through the presenter rather than straight to
 * navigation, and an OK result for request code 1 is passed back to this activity's caller.
 */
package es.valrelor.portalonce.presentation.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import bank.BankDataView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R.id as ViewIds
import app.util.FragmentNavigator
import utils.StringUtils
import javax.inject.Inject

class BankDataActivity : BaseActivity(), BankDataView {

  @Inject
  lateinit var presenter: BankDataPresenter

  /**
   * Holds the views found by findCachedView, keyed by id; a null lookup is stored, but getOrPut
   * treats a stored null as absent, so a missing id is searched for again on every call.
   */
  private val viewCache = mutableMapOf<Int, View?>()

  override fun initInjection() {
    appComponent.injectBankData(this)
  }

  override fun getLayoutId(): Int = R.layout.activity_bank_data

  /**
   * Unchecked cast so that a presenter typed on BankDataView can be returned where the base class
   * expects BasePresenter<BaseView>.
   */
  override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

  /**
   * After the base retry handling runs, the screen closes instead of reloading in place.
   */
  override fun onRetryRequested() {
    super.onRetryRequested()
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only request code 1 with RESULT_OK is handled: the OK is forwarded to this activity's own
    // caller and the screen closes. Any other result leaves the screen open.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Registers this activity as the presenter's view; every BankDataView callback below is issued
    // by the presenter.
    presenter.attachView(this)

    setSupportActionBar(findCachedView(ViewIds.toolbar) as Toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    // A blank title leaves the toolbar showing no text, and the keyboard is kept hidden when the
    // screen opens.
    title = ""
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    setNamePage(getString(R.string.tracking_screen_management_personalData_bankData))
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.personal_data_items, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    android.R.id.home -> {
      onBackPressed()
      true
    }
    // Edit is routed through the presenter, which ignores it until data has loaded and then calls
    // onEditBankData with the stored model.
    R.id.edit -> {
      presenter.onEditClicked()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onEditBankData(bankResult: BankDataModel) {
    navigator.navigateToEditBankData(this, bankResult.iban)
  }

  /**
   * The dialog can't be cancelled, so its button is the only way out, and that button closes the
   * activity.
   */
  override fun showChequeError() {
    modalDialog.showTitledDialog(
      context = this,
      title = getString(R.string.data_bank),
      message = getString(R.string.alert_data_bank_error_cheque),
      onClickListener = { _, _ ->
        finish()
      },
      isCancelable = false
    )
  }

  override fun showBankData(bankResult: BankDataModel) {
    // A single row that holds the IBAN; StringUtils.orTaxNoData supplies the value shown.
    val items = mutableListOf(
      DataItem(
        hint = R.string.bank_account,
        value = StringUtils.orTaxNoData(bankResult.iban, this)
      )
    )

    val item = ListDataItem(
      title = R.string.bank_title,
      listItems = items,
    )

    // Each call replaces whatever fragment is in R.id.container, so a repeated load doesn't stack
    // fragments.
    FragmentNavigator.replaceFragment(this, CustomEditTextFragment.newInstance(item), R.id.container)
  }

  /**
   * Returns the view for resId, calling findViewById until a non-null view has been cached for
   * that id.
   */
  fun findCachedView(resId: Int): View? {
    return viewCache.getOrPut(resId) {
      findViewById(resId)
    }
  }

  companion object

}

/*
 * Builds the pay sheet request form and serves it to PaySheetRequestPresenter through the
 * PaySheetRequestView getters, setters and error methods. Selectors and switches update two
 * observable properties, payMethod and devengo, whose change hooks show or hide layouts and set
 * accruedSelected. The send and accrued buttons call the presenter, and field values are exposed
 * to it through the getters. Picking an element in either selector empties the accrued input, so
 * an amount fetched for an earlier choice is cleared.
 */
package es.valrelor.portalonce.presentation.paysheetrequest

import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem
import app.format.DateFormats
import views.PaySheetRequestView
import app.util.formatAmountWithCurrency
import app.util.formatAmount as toRawAmount
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.utils.DecimalInputFilter
import es.valrelor.portalonce.presentation.widget.SwitchCustom
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import java.util.Calendar
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PaySheetRequestActivity : BaseActivity(), PaySheetRequestView {
  @Inject
  lateinit var paySheetRequestPresenter: PaySheetRequestPresenter

  override fun initInjection() {
    appComponent.injectPaySheetRequest(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_paysheet_request
  }

  override fun createPresenter(): BasePresenter<BaseView> {
    // The cast is unchecked; the presenter's type parameter is PaySheetRequestView, not BaseView.
    return paySheetRequestPresenter as BasePresenter<BaseView>
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    paySheetRequestPresenter.attachView(this)
    setSupportActionBar((findViewById<Toolbar>(ViewIds.toolbar)))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    title = ""

    setupViews()
    setNamePage(getString(R.string.tracking_screen_management_request_paySheet))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        // Returns from onOptionsItemSelected directly, so the home press is consumed without
        // reaching super.
        return true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun showAccruedPaySheetTypeError() = with(findViewById<TextInput>(ViewIds.accruedInput)) {
    showError(getString(R.string.error_accrued_paysheetType))
  }

  override fun getPaySheetType(): String {
    // Returns the stored pay method code rather than reading the selector again.
    return payMethod
  }

  override fun showPaySheetTypeError() = with(findViewById<TextSelectorList>(ViewIds.payMethodSelector)) {
    showMessage(getString(R.string.error_emptyField))
  }

  override fun showAccountNumberRequired() = with(findViewById<TextSelectorList>(ViewIds.paymentSelector)) {
    showMessage(getString(R.string.error_emptyField))
  }

  override fun setAccruedAmount(accrued: String) {
    findViewById<TextInput>(ViewIds.accruedInput).setText(accrued)
  }

  override fun showAccruedError(error: String) {
    findViewById<TextInput>(ViewIds.accruedInput).showError(error)
  }

  override fun showRequestSuccess() {
    navigator.navigateToRequestSent(this)
    finish()
  }

  override fun getAccountNumber(): String {
    // Blank when no payment element is selected, so callers get an empty string instead of null.
    return findViewById<TextSelectorList>(ViewIds.paymentSelector).elementSelected?.code ?: ""
  }

  override fun showPaySheetTypes(payMethodList: List<CodeItem>) {
    findViewById<TextSelectorList>(ViewIds.payMethodSelector).setListFromList(payMethodList)
  }

  override fun showInvalidIbanError() = with(findViewById<TextInput>(ViewIds.ibanInput)) {
    showError(getString(R.string.error_iban_invalid))
  }

  override fun showBankDocumentError() = with(findViewById<TextInput>(ViewIds.amountInput)) {
    showError(getString(R.string.error_emptyField))
  }

  override fun getAmount(): String {
    return findViewById<TextSelectorDate>(ViewIds.dateSelector).value
  }

  override fun getIban(): String {
    return findViewById<TextInput>(ViewIds.ibanInput).value
  }

  override fun showAccountNumberError()  = with(findViewById<TextInput>(ViewIds.accruedInput)) {
    showError(getString(R.string.error_accrued_paymentType))
  }

  override fun getReference(): String {
    // Uses the name of the same selected element whose code getAccountNumber returns.
    return findViewById<TextSelectorList>(ViewIds.paymentSelector).elementSelected?.name ?: ""
  }

  override fun hasOtherAccount(): Boolean {
    return findViewById<SwitchCustom>(ViewIds.devengoSwitch).isChecked
  }

  /**
   * Holds the selected pay method code. afterChange runs on each assignment, showing the accrued
   * layout and setting accruedSelected only for code "1". For example, selecting code "2" hides
   * the layout and makes requiresIban false.
   */
  private var payMethod: String by object : ObservableProperty<String>("") {
    override fun afterChange(
      property: KProperty<*>,
      oldValue: String,
      newValue: String
    ) {
      setAccruedLayoutVisible(newValue)
      accruedSelected = newValue == "1"
    }
  }

  override fun isDefault(): Boolean {
    return findViewById<SwitchCustom>(ViewIds.accruedSwitch).isChecked
  }

  /**
   * Mirrors the devengoSwitch state: true hides noDevengoLayout, and false shows it again.
   */
  private var devengo: Boolean by object : ObservableProperty<Boolean>(false) {
    override fun afterChange(
      property: KProperty<*>,
      oldValue: Boolean,
      newValue: Boolean
    ) {
      setLayoutHidden(newValue)
    }
  }

  override fun requiresIban(): Boolean {
    return accruedSelected
  }

  /**
   * Written only by the payMethod hook. It starts false because ObservableProperty does not call
   * afterChange for its initial value.
   */
  private var accruedSelected = false

  override fun showAmountError()  = with(findViewById<TextSelectorDate>(ViewIds.dateSelector)) {
    showMessage(getString(R.string.error_emptyField))
  }

  override fun showPaymentMethods(payMethodList: List<CodeItem>) = with(findViewById<TextSelectorList>(ViewIds.paymentSelector)) {
    setListFromList(payMethodList)
    // Each selection clears the accrued input, since an accrued amount fetched before the change
    // no longer matches it.
    setListener {
      clearInput2()
    }
  }

  override fun getBankDocument(): String {
    // Converts the typed amount to its raw form, dropping the currency formatting applied when the
    // field lost focus.
    return findViewById<TextInput>(ViewIds.amountInput).getValue().toRawAmount()
  }

  override fun showIbanError() = with(findViewById<TextInput>(ViewIds.ibanInput)) {
    showError(getString(R.string.error_emptyField))
  }

  override fun showBankData(bankData: BankDataModel) {
    findViewById<TextInput>(ViewIds.ibanInput).setText(bankData.iban)
  }

  override fun getPaymentMethod(): String {
    return findViewById<TextSelectorList>(ViewIds.payMethodSelector).elementSelected?.name ?: ""
  }

  private fun setupViews() {
    findViewById<TextSelectorDate>(ViewIds.dateSelector).setPreviousDateDisabled(true)

    findViewById<TextSelectorList>(ViewIds.payMethodSelector).setListener {
      // Stores the code, not the name, of the selected method. No selection gives "", which hides
      // the accrued layout.
      payMethod = findViewById<TextSelectorList>(ViewIds.payMethodSelector).elementSelected?.code ?: ""
      clearInput2()
    }

    findViewById<SwitchCustom>(ViewIds.devengoSwitch).setListener { _, isChecked ->
      devengo = isChecked
      // Turning the switch either way empties the amount and unchecks accruedSwitch, so isDefault
      // reads false until the user ticks it again.
      findViewById<TextInput>(ViewIds.amountInput).setText("")
      findViewById<SwitchCustom>(ViewIds.accruedSwitch).setCheckedSwitch(false)
    }

    findViewById<Button>(ViewIds.sendButton).setOnClickListener {
      paySheetRequestPresenter.submitRequest()
    }

    // The date selector starts on today's date, and its year is set to the current one.
    val calendar = Calendar.getInstance()
    findViewById<TextSelectorDate>(ViewIds.dateSelector).apply {
      setText(DateFormats.formatDisplayDate(calendar.time))
      setYear(calendar.get(Calendar.YEAR))
    }

    findViewById<TextInput>(ViewIds.amountInput).apply {
      editText?.isFocusable = true
      // Raw amount while editing, formatted amount otherwise
      editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        val amount = getValue()
        setText(if (hasFocus) amount.toRawAmount() else formatAmountWithCurrency(amount))
      }
      setInputFilter(arrayOf<InputFilter>(DecimalInputFilter(5, 2)))
    }

    findViewById<AppCompatImageButton>(ViewIds.accruedButton).setOnClickListener {
      // Clears any previous error before asking the presenter for the accrued amount.
      findViewById<TextInput>(ViewIds.accruedInput).setError(null)
      paySheetRequestPresenter.requestAccrued()
    }
  }

  private fun setAccruedLayoutVisible(payMethod: String) {
    findViewById<LinearLayout>(ViewIds.accruedLayout).visibility = if (payMethod == "1") View.VISIBLE
    else View.GONE
  }

  private fun setLayoutHidden(devengo: Boolean) {
    findViewById<LinearLayout>(ViewIds.noDevengoLayout).visibility = if (devengo) View.GONE
    else View.VISIBLE
  }

  private fun clearInput2() {
    // Empties the accrued amount field; both selector listeners call this.
    findViewById<TextInput>(ViewIds.accruedInput).setText("")
  }

}

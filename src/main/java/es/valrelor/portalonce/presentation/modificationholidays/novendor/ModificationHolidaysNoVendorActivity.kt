/*
 * Shows a form for changing holidays in up to three date ranges, with a year picker offering the
 * current year and the next one. User input goes one way: the confirm button builds range models
 * and hands them to the presenter, and the picker's accepted year is forwarded to it as well. The
 * presenter drives everything else back through the view callbacks, which fill or clear range
 * dates, show field errors and toggle the clear buttons. onCreate wires the listeners and fills
 * the picker before attaching the presenter.
 */
package es.valrelor.portalonce.presentation.modificationholidays.novendor

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HolidayRangeModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.RangeDatesView
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_modification_holiday_no_vendor.*

class ModificationHolidaysNoVendorActivity : BaseActivity(), ModificationHolidaysNoVendorView {

  @Inject
  lateinit var presenter: ModificationHolidaysNoVendorPresenter

  override fun getLayoutId(): Int = R.layout.activity_modification_holiday_no_vendor

  // Hands the injected presenter to the base activity as a base-typed presenter, so the presenter
  // field must already be injected when this is called.
  override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

  override fun initInjection() {
    appComponent.injectModificationHolidays(this)
  }

  override fun clearSecondRangeTo() {
    secondRangeModify.clearDateTo()
  }

  override fun showSecondRangeToEmptyError() {
    secondRangeModify.setToError(getString(R.string.error_emptyField))
  }

  override fun closeScreen() {
    // Navigation is started before finish() so this screen is removed once the next screen has
    // been requested.
    navigator.navigateAfterModification(this)
    finish()
  }

  override fun clearSecondRangeFrom() {
    secondRangeModify.clearDateFrom()
  }

  override fun clearFirstRangeTo() {
    this.firstRangeModify.clearDateTo()
  }

  override fun showSecondRangeFromDateError() {
    secondRangeModify.setFromError(getString(R.string.request_holidays_date_error))
  }

  override fun showFirstRangeFromEmptyError() {
    this.firstRangeModify.setFromError(getString(R.string.error_emptyField))
  }

  override fun showSecondRangeFromEmptyError() {
    secondRangeModify.setFromError(getString(R.string.error_emptyField))
  }

  override fun showFirstRangeFromDateError() {
    this.firstRangeModify.setFromError(getString(R.string.request_holidays_date_error))
  }

  override fun setFirstRangeLocked(enabled: Boolean) {
    setRangeLocked(this.firstRangeModify, enabled)
  }

  override fun showThirdRangeFromEmptyError() {
    thirdRangeModify.setFromError(getString(R.string.error_emptyField))
  }

  override fun setSecondRangeTo(date: Calendar) {
    secondRangeModify.setValueTo(date)
  }

  override fun setFirstRangeEnabled(enabled: Boolean) {
    setRangeEnabled(this.firstRangeModify, enabled)
  }

  private fun setupYearPicker() {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    // If the current year is Y, the picker offers exactly two items, Y and Y+1, both as strings.
    inputYear.setItems((currentYear..currentYear + 1).map { it.toString() }.toTypedArray())
    // Preselects the current year, which is what getSelectedYear returns until the user accepts
    // another item.
    inputYear.text = currentYear.toString()
  }

  override fun showFirstRangeToEmptyError() {
    this.firstRangeModify.setToError(getString(R.string.error_emptyField))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(toolbarModificationHoliday)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    title = ""

    setupListeners()
    setupYearPicker()

    // Attachment comes after setupListeners and setupYearPicker, so the button and picker are
    // wired and the picker already holds a year when the presenter first gets the view.
    presenter.attachView(this)
    setNamePage(getString(R.string.tracking_screen_management_modify_holidays_novendor))
  }

  override fun setSecondRangeEnabled(enabled: Boolean) {
    setRangeEnabled(this.secondRangeModify, enabled)
  }

  override fun setSecondRangeLockedAndClearing(enabled: Boolean) {
    setRangeLockedAndClearing(this.secondRangeModify, enabled)
  }

  override fun setSecondRangeEnabledAndClearing(enabled: Boolean) {
    setRangeEnabledAndClearing(this.secondRangeModify, enabled)
  }

  override fun setThirdRangeEnabled(enabled: Boolean) {
    setRangeEnabled(this.thirdRangeModify, enabled)
  }

  private fun onSubmitClick(view: View) {
    submitHolidays()
  }

  override fun setFirstRangeLockedAndClearing(enabled: Boolean) {
    setRangeLockedAndClearing(this.firstRangeModify, enabled)
  }

  override fun setSecondRangeLocked(enabled: Boolean) {
    setRangeLocked(this.secondRangeModify, enabled)
  }

  override fun showThirdRangeToDateError() {
    thirdRangeModify.setToError(getString(R.string.request_holidays_date_error))
  }

  override fun clearFirstRangeFrom() {
    this.firstRangeModify.clearDateFrom()
  }

  override fun setThirdRangeTo(date: Calendar) {
    this.thirdRangeModify.setValueTo(date)
  }

  private fun setupListeners() {
    btnConfirmHolidays.setOnClickListener { view -> onSubmitClick(view) }
    // Every accepted year selection is forwarded to the presenter, which can then call the range
    // setters and clearers on this view.
    inputYear.setAcceptListener { presenter.onYearSelected(it) }
  }

  override fun setFirstRangeTo(date: Calendar) {
    this.firstRangeModify.setValueTo(date)
  }

  override fun showOverlapsError() {
    modalDialog.showMessage(this, getString(R.string.process_holidays_overlaps_error))
  }

  override fun showDays(days: String) {
    briefcaseNameAdvisor.text = days
    // The accessibility description joins the title field's current text with the days string, so
    // it must be refreshed on every showDays call to stay in step.
    collapseButton.contentDescription = "${inputTitleName.text} $days"
  }

  override fun setThirdRangeLockedAndClearing(enabled: Boolean) {
    setRangeLockedAndClearing(this.thirdRangeModify, enabled)
  }

  override fun setFirstRangeFrom(date: Calendar) {
    this.firstRangeModify.setValueFrom(date)
  }

  override fun setFirstRangeEnabledAndClearing(enabled: Boolean) {
    setRangeEnabledAndClearing(this.firstRangeModify, enabled)
  }

  override fun setThirdRangeLocked(enabled: Boolean) {
    setRangeLocked(this.thirdRangeModify, enabled)
  }

  override fun showThirdRangeToEmptyError() {
    thirdRangeModify.setToError(getString(R.string.error_emptyField))
  }

  override fun setThirdRangeEnabledAndClearing(enabled: Boolean) {
    setRangeEnabledAndClearing(this.thirdRangeModify, enabled)
  }

  override fun setThirdRangeFrom(date: Calendar) {
    this.thirdRangeModify.setValueFrom(date)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      // The toolbar's up arrow behaves exactly like the back button and consumes the event; any
      // other item falls through to the default handling.
      this.onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun clearThirdRangeTo() {
    this.thirdRangeModify.clearDateTo()
  }

  override fun setSecondRangeFrom(date: Calendar) {
    secondRangeModify.setValueFrom(date)
  }

  override fun clearThirdRangeFrom() {
    thirdRangeModify.clearDateFrom()
  }

  // Reads the picker's current value string with no parsing, so callers get the same text that
  // submitHolidays sends.
  override fun getSelectedYear(): String = inputYear.value

  // Despite its name, the flag only shows or hides the From-side clear button; the From input
  // itself is not disabled here.
  private fun setRangeEnabled(view: RangeDatesView, enabled: Boolean) {
    if (enabled) {
      view.showFromClearButton()
    } else {
      view.hideFromClearButton()
    }
  }

  // Disabling also calls disableFrom, but enabling only shows the clear button again, so a
  // disabled From input is not re-enabled by this method.
  private fun setRangeEnabledAndClearing(view: RangeDatesView, enabled: Boolean) {
    if (enabled) {
      view.showFromClearButton()
    } else {
      view.hideFromClearButton()
      view.disableFrom()
    }
  }

  // The locked flag maps solely to the To-side clear button: true shows it, false hides it.
  private fun setRangeLocked(view: RangeDatesView, locked: Boolean) {
    if (locked) {
      view.showToClearButton()
    } else {
      view.hideToClearButton()
    }
  }

  // Mirrors setRangeEnabledAndClearing for the To side: false also calls disableTo, and true does
  // not undo that.
  private fun setRangeLockedAndClearing(view: RangeDatesView, locked: Boolean) {
    if (locked) {
      view.showToClearButton()
    } else {
      view.hideToClearButton()
      view.disableTo()
    }
  }

  // The second and third ranges are optional: they are sent as null when both of their dates are empty.
  private fun submitHolidays() {
    // The first range is always sent, even if blank; missing texts become empty strings while the
    // calendars are passed as the view returns them.
    val holidayRangeModel1 = HolidayRangeModel(
        this.firstRangeModify.getFromValueCalendar(),
        this.firstRangeModify.getToValueCalendar(),
        this.firstRangeModify.getFromValue().orEmpty(),
        this.firstRangeModify.getToValue().orEmpty()
    )

    // A range is left out only when both texts are empty, so a From date with an empty To still
    // produces a model whose To text is an empty string.
    val holidayRangeModel2 =
        if (secondRangeModify.getFromValue().isNullOrEmpty() && secondRangeModify.getToValue().isNullOrEmpty()) {
          null
        } else {
          HolidayRangeModel(
              this.secondRangeModify.getFromValueCalendar(),
              this.secondRangeModify.getToValueCalendar(),
              this.secondRangeModify.getFromValue().orEmpty(),
              this.secondRangeModify.getToValue().orEmpty()
          )
        }

    // Same rule as the second range: any filled date in the third row produces a model.
    val holidayRangeModel3 =
        if (thirdRangeModify.getFromValue().isNullOrEmpty() && thirdRangeModify.getToValue().isNullOrEmpty()) {
          null
        } else {
          HolidayRangeModel(
              this.thirdRangeModify.getFromValueCalendar(),
              this.thirdRangeModify.getToValueCalendar(),
              this.thirdRangeModify.getFromValue().orEmpty(),
              this.thirdRangeModify.getToValue().orEmpty()
          )
        }

    // The year goes to the presenter as the picker's raw string, together with one required range
    // and two nullable ranges.
    presenter.modifyHolidays(inputYear.value, holidayRangeModel1, holidayRangeModel2, holidayRangeModel3)
  }
}

/*
 * Screen where the user picks a year and up to three holiday date ranges, then submits them.
 * onCreate attaches the injected presenter, sets up the toolbar, wires the add-range and send
 * buttons and fills the year picker. submitRequest reads the date selectors into HolidayRangeModel
 * values and hands them to the presenter. The presenter answers through the
 * NoVendorHolidayRequestView callbacks below. Most of them put an error under one specific date
 * field; showSuccess opens the overlap dialog, and showProgress2 navigates on and closes the
 * screen.
 */
package es.valrelor.portalonce.presentation.holidays

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HolidayRangeModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorPicker
import es.valrelor.portalonce.R.id as ViewIds
import java.util.Calendar
import javax.inject.Inject

class NoVendorHolidaysRequestActivity : BaseActivity(), NoVendorHolidayRequestView {

    override fun initInjection() = appComponent.injectNoVendorHolidaysRequest(this)

    /**
     * This is a lateinit property, so it must be injected before onCreate or createPresenter reads
     * it; otherwise reading it throws.
     */
    @Inject
    lateinit var presenter: NoVendorHolidayRequestPresenter

    override fun getLayoutId(): Int =
        R.layout.activity_holiday_no_vendor


    override fun createPresenter(): BasePresenter<BaseView> =
        presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching happens before setupListeners, so the presenter already has a view when the
        // first click arrives.
        presenter.attachView(this)
        setSupportActionBar(findViewById(ViewIds.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        setupListeners()
        setupYearPicker()
        setNamePage(getString(R.string.tracking_screen_management_request_holidays_novendor))
    }


    private fun submitRequest() {
        // Each range is built from the calendar values and the displayed text of the same two
        // selectors.
        val firstRange =
            HolidayRangeModel(
                (findViewById<TextSelectorDate>(ViewIds.firstDateFrom)).getValueCalendar(),
                (findViewById<TextSelectorDate>(ViewIds.firstDateTo)).getValueCalendar(),
                (findViewById<TextSelectorDate>(ViewIds.firstDateFrom)).value,
                (findViewById<TextSelectorDate>(ViewIds.firstDateTo)).value
            )

        // A range is sent only when its row is visible. A hidden row yields null, which the
        // presenter skips during validation and sends as null dates.
        val secondRange: HolidayRangeModel? = if ((findViewById<LinearLayout>(ViewIds.secondRangeLayout) as LinearLayout).visibility == View.VISIBLE) {
            HolidayRangeModel(
                (findViewById<TextSelectorDate>(ViewIds.secondDateFrom)).getValueCalendar(),
                (findViewById<TextSelectorDate>(ViewIds.secondDateTo)).getValueCalendar(),
                (findViewById<TextSelectorDate>(ViewIds.secondDateFrom)).value,
                (findViewById<TextSelectorDate>(ViewIds.secondDateTo)).value
            )
        } else {
            null
        }

        val thirdRange: HolidayRangeModel? = if ((findViewById<LinearLayout>(ViewIds.thirdRangeLayout) as LinearLayout).visibility == View.VISIBLE) {
            HolidayRangeModel(
                (findViewById<TextSelectorDate>(ViewIds.thirdDateFrom)).getValueCalendar(),
                (findViewById<TextSelectorDate>(ViewIds.thirdDateTo)).getValueCalendar(),
                (findViewById<TextSelectorDate>(ViewIds.thirdDateFrom)).value,
                (findViewById<TextSelectorDate>(ViewIds.thirdDateTo)).value
            )
        } else {
            null
        }


        presenter.sendRequest((findViewById<TextSelectorPicker>(ViewIds.inputYear)).value, firstRange, secondRange, thirdRange)
    }

    private fun setupYearPicker() {
        // The picker offers only the current year Y and the next year Y+1, with Y+1 preselected.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val nextYear = currentYear + 1
        (findViewById<TextSelectorPicker>(ViewIds.inputYear)).setItems((currentYear..nextYear).map { it.toString() }.toTypedArray())
        (findViewById<TextSelectorPicker>(ViewIds.inputYear)).setText(nextYear.toString())
    }

    fun setupListeners() {
        findViewById<ConstraintLayout>(ViewIds.addRangeButton).setOnClickListener { onAddRangeClick(it) }
        findViewById<Button>(ViewIds.sendButton).setOnClickListener { onSubmitClick(it) }
    }

    private fun onAddRangeClick(view: View) {
        // Each click reveals one more row. The first click shows the second range; the next shows
        // the third and hides the button, which caps the form at three ranges.
        if ((findViewById<LinearLayout>(ViewIds.secondRangeLayout)).visibility == View.GONE) {
            (findViewById<LinearLayout>(ViewIds.secondRangeLayout)).visibility = View.VISIBLE
        } else {
            (findViewById<LinearLayout>(ViewIds.thirdRangeLayout) as LinearLayout).visibility = View.VISIBLE
            (findViewById<ConstraintLayout>(ViewIds.addRangeButton) as ConstraintLayout).visibility = View.GONE
        }
    }

    private fun onSubmitClick(view: View) {
        submitRequest()
    }

    /**
     * Each of these callbacks puts one presenter error under one field. Here the first range's to
     * date gets the date-order error; empty-field errors go under whichever selector was left
     * blank.
     */
    override fun showDatePicker() {
        (findViewById<TextSelectorDate>(ViewIds.firstDateTo)).showMessage(getString(R.string.request_holidays_date_error))
    }

    override fun showConfirmation() {
        (findViewById<TextSelectorDate>(ViewIds.firstDateTo)).showMessage(getString(R.string.error_emptyField))

    }

    override fun hideProgress3() {
        (findViewById<TextSelectorDate>(ViewIds.firstDateFrom)).showMessage(getString(R.string.error_emptyField))

    }

    override fun clearForm() {
        (findViewById<TextSelectorDate>(ViewIds.secondDateFrom)).showMessage(getString(R.string.error_emptyField))

    }

    override fun showSuccess() {
        // Called by the presenter when every present range is valid but at least two of them
        // overlap.
        modalDialog.showMessage(this, getString(R.string.process_holidays_overlaps_error))
    }

    override fun navigateBack4() {
        (findViewById<TextSelectorDate>(ViewIds.thirdDateTo)).showMessage(getString(R.string.request_holidays_date_error))

    }

    override fun showProgress2() {
        // Reached when the response has idError 0. Calling finish removes the submitted form from
        // the back stack.
        navigator.navigateAfterHolidayRequest(this)
        finish()
    }

    override fun dismissDialog2() {
        (findViewById<TextSelectorDate>(ViewIds.thirdDateFrom)).showMessage(getString(R.string.error_emptyField))

    }

    override fun showInvalidDate() {
        (findViewById<TextSelectorDate>(ViewIds.secondDateTo)).showMessage(getString(R.string.request_holidays_date_error))
    }

    override fun showNoVendorHolidays() {
        (findViewById<TextSelectorDate>(ViewIds.thirdDateTo)).showMessage(getString(R.string.error_emptyField))
    }

    override fun showRequestError() {
        (findViewById<TextSelectorDate>(ViewIds.secondDateTo)).showMessage(getString(R.string.error_emptyField))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow behaves like the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}

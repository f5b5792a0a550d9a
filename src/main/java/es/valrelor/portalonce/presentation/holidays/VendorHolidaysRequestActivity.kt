/*
 * Shows a holiday request form for the year after the current one, made of nine date-range
 * selectors in three groups of three, and turns what the user enters into HolidayRangeModel values
 * for the injected presenter. The accept button builds the nine ranges and hands them to
 * presenter.submitHolidayRequest together with the disabled year picker's value. The presenter
 * answers through the view callbacks. Most of them flag one selector with either the empty-field
 * or the date-range message via showNestedScrollError. Others open a confirmation dialog whose
 * click calls presenter.sendHolidays, render HTML error text whose links go through openUrl, or
 * leave for the home screen.
 */
package es.valrelor.portalonce.presentation.holidays

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.text.HtmlCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HolidayRangeModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.utils.getDialogConfirmHolidays
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorPicker
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_holidays_vendor.*

/**
 * Holidays feature view.
 *
 * Screen to manage holidays, where you can retrieve the available days that
 * can be assigned to an employee and request it.
 */
class VendorHolidaysRequestActivity : BaseActivity(), VendorHolidayRequestView {

    // Injected by initInjection through appComponent. Because it is lateinit, reading it before
    // injection throws, and that includes the cast in createPresenter.
    @Inject
    lateinit var presenter: VendorHolidayRequestPresenter

    // Casts the typed presenter to the generic base type without a check; the base activity only
    // sees it as BasePresenter<BaseView>.
    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_holidays_vendor
    }

    override fun initInjection() {
        appComponent.injectVendorHolidaysRequest(this)
    }

    // The order matters: super.onCreate runs first, so the layout behind the synthetic view
    // properties is in place before bindClickListeners and initYearPicker look them up. The view
    // is attached to the presenter before any listener can call it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)

        // Empties the activity title and turns on the toolbar's home/up arrow, which
        // onOptionsItemSelected handles.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        bindClickListeners()
        initYearPicker()
        setNamePage(getString(R.string.tracking_screen_management_request_holidays_vendor))
    }

    // Shows the next calendar year as fixed text: when the device year is N, the picker reads N+1.
    // It is disabled both through the standard isEnabled flag and through setCustomEnabled, so the
    // user cannot pick another year.
    private fun initYearPicker() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val yearPicker = findViewById<TextSelectorPicker>(R.id.yearPicker)
        yearPicker.setText((currentYear + 1).toString())
        yearPicker.isEnabled = false
        yearPicker.setCustomEnabled(false)
    }

    // Only the first range's from/to selectors get setPreviousDateDisabled(true); the other eight
    // ranges keep their default.
    fun bindClickListeners() {
        firstRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateFrom).setPreviousDateDisabled(true)
        firstRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateTo).setPreviousDateDisabled(true)
        // Each typeVacation button reveals its group's extra rows in two steps. The first click
        // shows the first hidden container and moves accessibility focus to the newly shown range.
        // The second click shows the next container, focuses its range and hides the button, so
        // every button works at most twice.
        typeVacation1.setOnClickListener {
            if (ll_vacation1.visibility == View.GONE) {
                ll_vacation1.visibility = (View.VISIBLE)
                secondRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateFrom)
                    .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            } else {
                ll_vacation2.visibility = (View.VISIBLE)
                thirdRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateFrom)
                    .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                typeVacation1.visibility = (View.GONE)
            }
        }
        // Same two-step reveal for the second group: ll_vacation2Nested and the fifth range first,
        // then ll_vacation3 and the sixth range.
        typeVacation2.setOnClickListener {
            if (ll_vacation2Nested.visibility == View.GONE) {
                ll_vacation2Nested.visibility = (View.VISIBLE)
                fifthRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateFrom)
                    .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            } else {
                ll_vacation3.visibility = (View.VISIBLE)
                sixthRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateFrom)
                    .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                typeVacation2.visibility = (View.GONE)
            }
        }
        // Same two-step reveal for the third group: ll_vacation3Nested and the eighth range first,
        // then ll_vacation4 and the ninth range.
        typeVacation3.setOnClickListener {
            if (ll_vacation3Nested.visibility == View.GONE) {
                ll_vacation3Nested.visibility = (View.VISIBLE)
                eightRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateFrom)
                    .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            } else {
                ll_vacation4.visibility = (View.VISIBLE)
                ninthRangeRequest.findViewById<TextSelectorDate>(R.id.selectorDateFrom)
                    .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                typeVacation3.visibility = (View.GONE)
            }
        }
        buttonAccept.setOnClickListener {
            submitHolidayRequests()
        }
    }

    // The first range of each group is mandatory; the other two are only sent when filled in
    private fun submitHolidayRequests() {
        // The first, fourth and seventh ranges are always turned into models, even when both
        // selectors are empty. In that case both string dates are empty and the calendar fields
        // hold whatever the selector's getters return.
        val holiday1 = firstRangeRequest.let {
            HolidayRangeModel(
                dateFrom = it.getFromValueCalendar(),
                dateTo = it.getToValueCalendar(),
                stringDateFrom = it.getFromValue().orEmpty(),
                stringDateTo = it.getToValue().orEmpty()
            )
        }
        // An optional range is kept when either side has text, so half-filled ranges still reach
        // the presenter. For example, a from value with no to value gives a model whose
        // stringDateTo is "". Only when both sides are null or empty does the slot become null.
        val holiday2 =
            if (!secondRangeRequest.getFromValue().isNullOrEmpty() || !secondRangeRequest.getToValue().isNullOrEmpty()) {
                secondRangeRequest.let {
                    HolidayRangeModel(
                        dateFrom = it.getFromValueCalendar(),
                        dateTo = it.getToValueCalendar(),
                        stringDateFrom = it.getFromValue().orEmpty(),
                        stringDateTo = it.getToValue().orEmpty()
                    )
                }
            } else {
                null
            }
        val holiday3 =
            if (!thirdRangeRequest.getFromValue().isNullOrEmpty() || !thirdRangeRequest.getToValue().isNullOrEmpty()) {
                thirdRangeRequest.let {
                    HolidayRangeModel(
                        dateFrom = it.getFromValueCalendar(),
                        dateTo = it.getToValueCalendar(),
                        stringDateFrom = it.getFromValue().orEmpty(),
                        stringDateTo = it.getToValue().orEmpty()
                    )
                }
            } else {
                null
            }
        val holiday4 = fourhtRangeRequest.let {
            HolidayRangeModel(
                dateFrom = it.getFromValueCalendar(),
                dateTo = it.getToValueCalendar(),
                stringDateFrom = it.getFromValue().orEmpty(),
                stringDateTo = it.getToValue().orEmpty()
            )
        }
        val holiday5 =
            if (!fifthRangeRequest.getFromValue().isNullOrEmpty() || !fifthRangeRequest.getToValue().isNullOrEmpty()) {
                fifthRangeRequest.let {
                    HolidayRangeModel(
                        dateFrom = it.getFromValueCalendar(),
                        dateTo = it.getToValueCalendar(),
                        stringDateFrom = it.getFromValue().orEmpty(),
                        stringDateTo = it.getToValue().orEmpty()
                    )
                }
            } else {
                null
            }
        val holiday6 =
            if (!sixthRangeRequest.getFromValue().isNullOrEmpty() || !sixthRangeRequest.getToValue().isNullOrEmpty()) {
                sixthRangeRequest.let {
                    HolidayRangeModel(
                        dateFrom = it.getFromValueCalendar(),
                        dateTo = it.getToValueCalendar(),
                        stringDateFrom = it.getFromValue().orEmpty(),
                        stringDateTo = it.getToValue().orEmpty()
                    )
                }
            } else {
                null
            }
        val holiday7 = seventhRangeRequest.let {
            HolidayRangeModel(
                dateFrom = it.getFromValueCalendar(),
                dateTo = it.getToValueCalendar(),
                stringDateFrom = it.getFromValue().orEmpty(),
                stringDateTo = it.getToValue().orEmpty()
            )
        }
        val holiday8 =
            if (!eightRangeRequest.getFromValue().isNullOrEmpty() || !eightRangeRequest.getToValue().isNullOrEmpty()) {
                eightRangeRequest.let {
                    HolidayRangeModel(
                        dateFrom = it.getFromValueCalendar(),
                        dateTo = it.getToValueCalendar(),
                        stringDateFrom = it.getFromValue().orEmpty(),
                        stringDateTo = it.getToValue().orEmpty()
                    )
                }
            } else {
                null
            }
        val holiday9 =
            if (!ninthRangeRequest.getFromValue().isNullOrEmpty() || !ninthRangeRequest.getToValue().isNullOrEmpty()) {
                ninthRangeRequest.let {
                    HolidayRangeModel(
                        dateFrom = it.getFromValueCalendar(),
                        dateTo = it.getToValueCalendar(),
                        stringDateFrom = it.getFromValue().orEmpty(),
                        stringDateTo = it.getToValue().orEmpty()
                    )
                }
            } else {
                null
            }

        // Argument order is the year, then the ranges from first to ninth. The presenter tells
        // them apart by position, so the three groups map to positions 1–3, 4–6 and 7–9.
        presenter.submitHolidayRequest(
            yearPicker.value,
            holiday1, holiday2, holiday3, holiday4, holiday5,
            holiday6, holiday7, holiday8, holiday9
        )
    }

    // Asks the presenter to load the pending days for the year shown in the picker. It is also
    // used as the retry action of the dialog in showMessage2.
    fun validateSelectedYear() {
        presenter.loadPendingDays(yearPicker.value)
    }

    // Opens the confirmation dialog with a title and three option lists. Only the dialog's click
    // calls presenter.sendHolidays; the accept button itself goes no further than
    // submitHolidayRequest.
    override fun showHolidayRequests(
        title: String,
        firstOption: ArrayList<Any>,
        secondOption: ArrayList<Any>,
        thirdOption: ArrayList<Any>
    ) {
        this.getDialogConfirmHolidays(
            title = title,
            firstOption = firstOption,
            secondOption = secondOption,
            thirdOption = thirdOption,
            clickListener = {
                presenter.sendHolidays()
            }
        )
    }

    // Like most callbacks below, this one ignores what its name suggests. It calls
    // showNestedScrollError with one message resource and one fixed selector, here the empty-field
    // message on the third range's from selector, scrolling through scrollView.
    override fun showSubmitButton() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = thirdRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    // Puts the date-range message on the sixth range's to selector.
    override fun showDatePicker() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = sixthRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // Puts the empty-field message on the third range's to selector.
    override fun hideKeyboard4() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = thirdRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // Puts the empty-field message on the fourth range's from selector.
    override fun showCalendar() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = fourhtRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    // Puts the date-range message on the fourth range's to selector.
    override fun showDateRangeError() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = fourhtRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // The sixth range's to selector gets the empty-field message here and the date-range message
    // in showDatePicker, so the two callbacks differ only in the text.
    override fun showInfo() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = sixthRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun disableSubmit() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = eightRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // Puts the empty-field message on the first range's to selector; hideDatePicker puts the
    // date-range message on the same selector.
    override fun dismissDialog3() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = firstRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // Puts the date-range message on the ninth range's to selector, with no success dialog
    // involved.
    override fun showSuccessDialog() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = ninthRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // A blank description, including whitespace only, falls back to showRetry. Otherwise the
    // description appears in a positive dialog whose button reloads the pending days for the
    // selected year.
    override fun showMessage2(errorDescription: String) {
        if (errorDescription.isBlank()) {
            showRetry()
        } else {
            modalDialog.showPositiveDialog(
                this,
                errorDescription,
                { _, _ ->
                    validateSelectedYear()
                },
                false
            )
        }
    }

    // Puts the date-range message on the seventh range's to selector; showSeventhRangeToEmptyError
    // below uses the empty-field message there.
    override fun showTermsDialog() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = seventhRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun showSeventhRangeToEmptyError() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = seventhRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun showFirstRangeFromEmptyError() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = firstRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    // Puts the empty-field message on the ninth range's from selector, with no navigation.
    override fun navigateBack5() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = ninthRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    override fun clearErrors() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = ninthRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun clearSelection() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = secondRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun refreshData() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = fifthRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // Does not show a loader: it opens the home feature and finishes this activity, so going back
    // does not return to the form.
    override fun showLoading() {
        navigator.launchHomeFeature(this)
        finish()
    }

    // Shares its target and message with showCalendar's neighbour: the empty-field message on the
    // fourth range's to selector.
    override fun showConfirmationDialog() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = fourhtRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // Puts the empty-field message on the eighth range's to selector. disableSubmit uses the
    // date-range message on the same selector.
    override fun showNoConnection() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = eightRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun showWarning() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = thirdRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun enableSubmit() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = sixthRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    override fun showVendorList() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = secondRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    override fun hideDatePicker() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = firstRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    override fun hideTermsDialog() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = seventhRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    override fun navigateToSummary() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = fifthRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    // Only forwards to the base activity's showMessage.
    override fun showMessage(errorDescription: String) {
        super.showMessage(errorDescription)
    }

    override fun showRequestSent() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = eightRangeRequest.findViewById(R.id.selectorDateFrom),
            scrollView = scrollView
        )
    }

    // Does not reset any field; it shows the overlapping-holidays message in a modal dialog.
    override fun resetForm() {
        modalDialog.showMessage(
            context = this,
            message = getString(R.string.process_holidays_overlaps_error),
        )
    }

    override fun showEmptyVendors() {
        showNestedScrollError(
            messageResource = R.string.request_holidays_date_error,
            viewWithError = fifthRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // Writes the given text into currentVacationYear, even though the parameter is called days.
    override fun showVendorName(days: String) {
        currentVacationYear.text = days
    }

    override fun finishScreen() {
        showNestedScrollError(
            messageResource = R.string.error_emptyField,
            viewWithError = secondRangeRequest.findViewById(R.id.selectorDateTo),
            scrollView = scrollView
        )
    }

    // The text is a format pattern that gets exactly one argument, the fixed intranet address. A
    // stray format specifier such as a lone % makes String.format throw.
    override fun showErrorMessage(text: String) {
        val errorTextString = String.format(text, "https://intranet.example/empleado/mi-centro")
        // HTML collapses raw newlines, so each "\n" is changed to <br/> before parsing to keep the
        // line breaks. Parsing in legacy mode turns anchor tags into URLSpan objects.
        val spannedText =
            HtmlCompat.fromHtml(errorTextString.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The parsed Spanned is copied into a SpannableString because spans can only be added or
        // removed on a spannable.
        val spannableText = SpannableString(spannedText)

        // Replace the plain links so that clicks go through openUrl
        for (span in spannableText.getSpans(0, spannableText.length, URLSpan::class.java)) {
            val url = span.url
            spannableText.setSpan(
                ClickableUrlSpan(url),
                spannableText.getSpanStart(span),
                spannableText.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Removing the original span leaves the ClickableUrlSpan as the only clickable span
            // over that text, so a tap reaches openUrl rather than the default URL handling.
            spannableText.removeSpan(span)
        }

        textError.text = spannableText
        // Without LinkMovementMethod the TextView does not pass taps to the spans and the links do
        // nothing.
        textError.movementMethod = LinkMovementMethod.getInstance()
    }

    // The toolbar's home/up item acts like the back button and is reported as handled. Every other
    // item goes to the base implementation and takes its result.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    // Inner class so that onClick can call the activity's openUrl with the span's own url.
    inner class ClickableUrlSpan(url: String) : URLSpan(url) {

        override fun onClick(view: View) {
            openUrl(url)
        }
    }

    // presenter.onCancel runs before the navigator opens the url, so the presenter is told before
    // the user leaves for the link.
    fun openUrl(url: String) {
        presenter.onCancel()
        navigator.openUrl(
            context = this,
            url = url
        )
    }
}

/*
 * Builds one row of the excess-hours form: a date selector plus hour and minute pickers, inflated
 * from item_select_day_hour when the row is constructed. GarleRexList creates these rows and reads
 * them back through isValidEntry, validateFields and getGarleRex. validateNoRequired marks a row
 * as optional: such a row counts only once any selector has a value. A row with it set to false
 * always counts and must be fully filled. getGarleRex turns the selections into an ExcessHour with
 * a yyyyMMdd day and an HHmm hours string.
 */
package es.valrelor.portalonce.presentation.garlerex.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.format.DateFormats
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorPicker
import app.domain.request.ExcessHour
import es.valrelor.portalonce.R.id as ViewIds
import java.util.Calendar

class GarleRexItem : ConstraintLayout {

    private val viewCache = mutableMapOf<Int, View?>()
    val validateNoRequired: Boolean

    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
            validateNoRequired: Boolean = false
    ) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        // Assigned before setupView runs, so the flag is already set by the time the row's views
        // exist.
        this.validateNoRequired = validateNoRequired
        setupView(context)
    }

    private fun setupView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.item_select_day_hour, this, true)

        initDateSelector()
        initSelectorHour()
        initSelectorMinutes()
    }

    private fun initDateSelector() {
        with(findCachedView(ViewIds.selectorDate) as TextSelectorDate) {
            // The date can't be later than today and starts seven days back; both values are taken
            // from the device clock at construction.
            setMaxDate(Calendar.getInstance())
            setValueCalendar(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) })
        }
        (findCachedView(ViewIds.selectorDate) as TextSelectorDate).setPreviousDateDisabled(true)
    }

    /**
     * Offers 00 to 23. After a pick, the callback writes the chosen value, zero-padded, back as
     * the picker's text.
     */
    private fun initSelectorHour() {
        (findCachedView(ViewIds.selectorHour) as TextSelectorPicker).setItems((0..23).map { "$it".padTwoDigits() }.toTypedArray()) {
            (findCachedView(ViewIds.selectorHour) as TextSelectorPicker).text = "${(findCachedView(ViewIds.selectorHour) as TextSelectorPicker).value.padTwoDigits()}"
        }
    }

    /**
     * Same as the hour picker, but offers 00 to 59.
     */
    private fun initSelectorMinutes() {
        (findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).setItems((0..59).map { "$it".padTwoDigits() }.toTypedArray()) {
            with(findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker) {
                (findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).text = "${(findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).value.padTwoDigits()}"
            }
        }
    }

    /**
     * Prefixes a zero only to one-character strings, so "7" becomes "07" while "12" is left
     * unchanged.
     */
    private fun String.padTwoDigits() = if (this.length == 1) "0$this" else this

    /**
     * day assumes the selector's value is in dd/MM/yyyy form and rewrites it as yyyyMMdd. hours
     * joins the padded hour and minute, so hour 7 and minute 5 give "0705".
     */
    fun getGarleRex(): ExcessHour {
        return ExcessHour(
                day = DateFormats.reformatDate((findCachedView(ViewIds.selectorDate) as TextSelectorDate).value,
                        "dd/MM/yyyy",
                        "yyyyMMdd"
                ),
                hours = "${(findCachedView(ViewIds.selectorHour) as TextSelectorPicker).value.padTwoDigits()}${(findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).value.padTwoDigits()}",
        )
    }

    /**
     * With validateNoRequired false this is always true, so the first row is always collected. An
     * added optional row left untouched returns false and is skipped by GarleRexList.
     */
    fun isValidEntry(): Boolean {
        val hasSomeInfo = (findCachedView(ViewIds.selectorHour) as TextSelectorPicker).hasValue() ||
                (findCachedView(ViewIds.selectorDate) as TextSelectorDate).hasValue() ||
                (findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).hasValue()

        return !validateNoRequired || hasSomeInfo
    }

    /**
     * Same lookup cache as in the list: findViewById runs until a non-null view is stored for that
     * id.
     */
    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById(resId)
        }
    }

    fun validateFields(): Boolean {
        // Each empty selector is marked with the empty-field message before the answer is
        // computed, so all three errors show at once rather than only the first.
        if (!(findCachedView(ViewIds.selectorHour) as TextSelectorPicker).hasValue()) (findCachedView(ViewIds.selectorHour) as TextSelectorPicker).showMessage(context.getString(R.string.error_emptyField))
        if (!(findCachedView(ViewIds.selectorDate) as TextSelectorDate).hasValue()) (findCachedView(ViewIds.selectorDate) as TextSelectorDate).showMessage(context.getString(R.string.error_emptyField))
        if (!(findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).hasValue()) (findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).showMessage(context.getString(R.string.error_emptyField))

        return (findCachedView(ViewIds.selectorHour) as TextSelectorPicker).hasValue() &&
                (findCachedView(ViewIds.selectorDate) as TextSelectorDate).hasValue() &&
                (findCachedView(ViewIds.selectorMinutes) as TextSelectorPicker).hasValue()
    }
}

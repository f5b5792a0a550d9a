/*
 * Combines two date selectors, a from and a to date, with a clear button for each and an optional
 * title, all inflated from one layout in the constructor. Construction reads the XML attributes
 * first, which also inflates the children, and then wires the listeners, so every later lookup
 * through findCachedView depends on that inflation. Each selector's text listener shows or hides
 * its own clear button. When the default-range flag is off, it also fills an empty partner
 * selector with the day after or before, or with January 1 of the next year. Callers read values,
 * set errors, and clear or disable either side through the public methods.
 */
package es.valrelor.portalonce.presentation.widget

import app.util.isNotBlank as hasText
import extensions.hide
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import java.util.Calendar
import kotlin.properties.Delegates.observable

class RangeDatesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Maps view ids to children found by findCachedView; only non-null results are stored, so an
     * id missing from the layout is looked up again on every call.
     */
    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Becomes false only when attribute 5 is set to false; then the selectors' text listeners fill
     * an empty partner date. Any change to it redraws and relays out the view.
     */
    private var isDefaultRange: Boolean by observable(true) { _, _, _ ->
        invalidate()
        requestLayout()
    }
    /**
     * Set from attribute 2; when false, the text listeners hide both clear buttons on every text
     * change, whatever attributes 0 and 1 set at start.
     */
    private var isDeletetEnabled: Boolean by observable(true) { _, _, _ ->
        invalidate()
        requestLayout()
    }

    /**
     * readAttributes must run first because it inflates the layout whose children initListeners
     * looks up with non-null assertions, which would throw if the children were not there yet.
     */
    init {
        readAttributes(attrs)
        initListeners()
    }


    /**
     * Wires both clear buttons and both selector text listeners; the two selector listeners mirror
     * each other, with from pushing one day forward into to and to pushing one day back into from.
     */
    private fun initListeners() {
        findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.apply {
            setOnClickListener {
                clearDateTo()
                // Set after clearDateTo so the button ends hidden even if clearing fires the
                // selector's text listener, which can make it visible again.
                findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.visibility = View.GONE
            }
        }

        findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.apply {
            setOnClickListener {
                clearDateFrom()
                findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.visibility = View.GONE
            }
        }

        findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.apply {
            this.setCustomTextListener {
                // The clear button is shown only while this selector is enabled and deletion is
                // on; after disableFrom, the next text change hides it.
                if(this.isEnabled && isDeletetEnabled) findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.visibility = View.VISIBLE
                else findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.visibility = View.GONE

                if(!isDefaultRange) {

                    // The partner is filled only when the to selector is empty, so a to date
                    // already chosen is never overwritten here.
                    val rangePartnerValue = findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.value

                    if(rangePartnerValue.isNullOrEmpty()){
                        // With text here, to becomes the day after this date: a from date on the
                        // 10th gives a to date on the 11th, and because Calendar.add rolls over
                        // month ends, the 31st of a month gives the 1st of the next.
                        if(this@apply.value.hasText()) {
                            findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.setValueCalendar(
                                this.valueCalendar.apply {
                                    add(Calendar.DATE, 1)
                                }
                            )
                        }
                        else{
                            // With no text here, to falls back to January 1 of the next year, as
                            // setDefaultDates builds it.
                            findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.let { setDefaultDates(it) }
                        }
                    }
                }
            }
        }

        findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.apply {
            this.setCustomTextListener {
                if(this.isEnabled && isDeletetEnabled) findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.visibility = View.VISIBLE
                else findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.visibility = View.GONE

                if(!isDefaultRange) {

                    // Mirrors the from listener: only an empty from selector is filled, and an
                    // existing from date is left alone.
                    val rangePartnerValue = findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.value

                    if(rangePartnerValue.isNullOrEmpty()) {
                        // With text here, from becomes the day before this date: a to date on the
                        // 1st of a month gives the last day of the month before, since
                        // Calendar.add rolls back across the month boundary.
                        if(this@apply.value.hasText()) {
                            findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.setValueCalendar(
                                this.valueCalendar.apply { 
                                    add(Calendar.DATE, -1) } 
                            )
                        }else{
                            findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.let { setDefaultDates(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts from the current time, adds one year and then sets day 1 of that year, so any day in
     * a given year yields January 1 of the following one. The time of day stays as the current
     * time.
     */
    private fun setDefaultDates(selector: TextSelectorDate) {
        selector.setValueCalendar(Calendar.getInstance().apply {
            add(Calendar.YEAR, 1)
            set(Calendar.DAY_OF_YEAR, 1)
            add(Calendar.MONTH, 0)
        })
    }

    /**
     * Inflates the layout as children of this view and then applies the styled attributes. When
     * attrs is null only the inflation happens, so the title keeps its layout text and both flags
     * stay true.
     */
    private fun readAttributes(attributes: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_range_dates, this, true)
        attributes?.let {
            val ta = context.obtainStyledAttributes(attributes, R.styleable.RangeDatesView, 0, 0)
            // 6: range title
            if(ta.hasValue(6)) {
                findCachedView<AppCompatTextView?>(R.id.titleRange)!!.text = ta.getString(6)
            }else{
                findCachedView<AppCompatTextView?>(R.id.titleRange)!!.hide()
            }
            // 3 and 4: titles of the "from" and "to" selectors
            if(ta.hasValue(3)) {
                findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.setTitle(ta.getString(3))
            }
            if(ta.hasValue(4)) {
                findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.setTitle(ta.getString(4))
            }
            // 0 and 1: initial visibility of the clear buttons
            if(ta.hasValue(0)) {
                if(ta.getBoolean(0,false))
                    findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.visibility = View.VISIBLE
                else
                    findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.visibility = View.GONE
            }
            if(ta.hasValue(1)) {
                if(ta.getBoolean(1,false))
                    findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.visibility = View.VISIBLE
                else
                    findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.visibility = View.GONE
            }
            // 5: default range flag
            if(ta.hasValue(5)) {
                // The default is true, so only an explicit false turns off the default range. In
                // that case both selectors get January 1 of the next year before initListeners has
                // attached the text listeners.
                isDefaultRange = ta.getBoolean(5,true)
                if(!isDefaultRange) {
                    setDefaultDates(findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!)
                    setDefaultDates(findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!)
                }
            }
            // 2: delete enabled flag
            if(ta.hasValue(2)) {
                // This is read after the clear-button attributes, so it does not change their
                // starting visibility; it only takes effect in the text listeners.
                isDeletetEnabled = ta.getBoolean(2,true)
            }
            // Releases the TypedArray, which must not be read after this.
            ta.recycle()
        }
    }

    fun hideFromClearButton(){
        findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.visibility = View.GONE   
    }

    fun hideToClearButton(){
        findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.visibility = View.GONE   
    }

    fun showFromClearButton(){
        findCachedView<AppCompatTextView?>(R.id.clearFromButton)!!.visibility = View.VISIBLE   
    }

    fun showToClearButton(){
        findCachedView<AppCompatTextView?>(R.id.clearToButton)!!.visibility = View.VISIBLE   
    }

    fun setFromError(error: String) {
        findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.showMessage(error)
    }

    fun setToError(error: String) {
        findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.showMessage(error)
    }

    fun getFromValue(): String?{
        return findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.value
    }

    fun getFromValueCalendar(): Calendar{
        return findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.valueCalendar
    }

    fun getToValue(): String?{
        return findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.value
    }

    fun getToValueCalendar(): Calendar{
        return findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.valueCalendar
    }

    /**
     * Returns the cached child for viewId, or finds it with findViewById and caches it. The cast
     * to T is unchecked, so a wrong type argument fails only where the result is used as that
     * type.
     */
    fun <T : View?> findCachedView(@IdRes viewId: Int): T? {
        return viewCache[viewId] as T? ?: findViewById<T>(viewId)?.apply {
            viewCache[viewId] = this
        }
    }

    fun setValueFrom(calendar: Calendar) {
        findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.setValueCalendar(calendar)
    }

    fun setValueTo(calendar: Calendar) {
        findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.setValueCalendar(calendar)
    }

    /**
     * Metodo para vaciar el dateFrom
     */
    fun clearDateFrom() {
        // Clears the selector, resets it with resetToToday, then moves accessibility focus to it
        // so a screen reader lands on the cleared field.
        findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.apply {
            clear()
            resetToToday()
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * Metodo para vaciar el dateTo
     */
    fun clearDateTo() {
        findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.apply {
            clear()
            resetToToday()
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * This only disables the selector; its clear button keeps its visibility until the selector's
     * text next changes, when the listener hides it.
     */
    fun disableFrom(){
        findCachedView<TextSelectorDate?>(R.id.selectorDateFrom)!!.isEnabled = false
    }

    fun disableTo(){
        findCachedView<TextSelectorDate?>(R.id.selectorDateTo)!!.isEnabled = false
    }

}

/*
 * Hosts the growing list of GarleRexItem rows for an excess-hours request and turns them into an
 * AccessRequest. It starts with one required row and adds an optional row on each click of
 * layoutAdd, hiding that button once the list holds five rows. validateItems and
 * getAuthorizationExcessHours both walk layoutList and skip any row whose isValidEntry is false.
 * As a result, empty optional rows are neither validated nor sent.
 */
package es.valrelor.portalonce.presentation.garlerex.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEachIndexed
import es.valrelor.portalonce.R
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import app.domain.request.AccessRequest
import app.domain.request.ExcessHour
import es.valrelor.portalonce.R.id as ViewIds

class GarleRexList : ConstraintLayout {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        setupView(context)
    }

    private fun setupView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_list_excess_hours, this, true)
        // The first row is added with validateNoRequired false, so it is always validated and
        // sent.
        addItem()

        (findCachedView(ViewIds.layoutAdd) as ConstraintLayout).setOnClickListener { onAddClicked() }
    }

    /**
     * year is filled from the inputReason text. excessHours keeps the counted rows in on-screen
     * order.
     */
    fun getAuthorizationExcessHours(): AccessRequest {
        return AccessRequest(
                year = (findCachedView(ViewIds.inputReason) as TextInput).text,
                excessHours = mutableListOf<ExcessHour>().apply {
                    (findCachedView(ViewIds.layoutList) as LinearLayout).forEachIndexed { index, view ->
                        with(view as GarleRexItem) {
                            if (isValidEntry())
                                add(getGarleRex())
                        }
                    }
                }
        )
    }

    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById(resId)
        }
    }

    /**
     * validateFields runs on every counted row before all is checked, so each row shows its own
     * messages instead of stopping at the first failure.
     */
    fun validateItems(): Boolean {
        return with(mutableListOf<Boolean>()) {
            (findCachedView(ViewIds.layoutList) as LinearLayout).forEachIndexed { index, view ->
                with(view as GarleRexItem) {
                    if (isValidEntry())
                        add(validateFields())
                }
            }

            all { it }
        }
    }

    private fun addItem(validateNoRequired: Boolean = false) {
        (findCachedView(ViewIds.layoutList) as LinearLayout).addView(
                GarleRexItem(context, validateNoRequired = validateNoRequired)
        )
    }

    private fun onAddClicked() {
        addItem(true)

        // childCount is read after the add, so the initial row plus four clicks reaches 5 and
        // hides the button; nothing here removes rows, so the button stays hidden.
        if ((findCachedView(ViewIds.layoutList) as LinearLayout).childCount == 5)
            (findCachedView(ViewIds.layoutAdd) as ConstraintLayout).visibility = View.GONE
    }
}

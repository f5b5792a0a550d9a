package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

/**
 * Placeholder screen for an empty sales list, shown as an error state; the button and both
 * callbacks all call finish.
 */
class NoSalesActivity : DrawerFragment() {

    private fun onButtonClick(activity: NoSalesActivity, view: View) {
        activity.finish()
    }

    override fun isSuccessState(): Boolean = false
    override fun isErrorState(): Boolean = true

    override fun getTitle(): String = this.getString(R.string.placeholder_sales_empty)
    override fun getDescription(): String = this.getString(R.string.placeholder_sales_empty_description)
    override fun getButtonText(): String = this.getString(R.string.button_consult_other_sales)
    override fun getIconResId(): Int = R.drawable.ic_placeholder_sales
    override fun getButtonClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onPrimaryButtonClick() { finish() }
    override fun onSecondaryButtonClick() { finish() }

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Views are looked up once and then served from the map; a null result is looked up again on
     * the next call.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

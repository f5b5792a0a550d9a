/*
 * Empty-state screen for a sales query that found nothing. The title, description, image and a
 * button inviting another sales query come from resources, and only the footer action is shown.
 * Every action, including the button listener, calls finish().
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class NoSalesActivity : DrawerFragment() {

    private fun onButtonClick(activity: NoSalesActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = false
    override fun showsFooterAction(): Boolean = true

    override fun getTitleText(): String = this.getString(R.string.placeholder_sales_empty)
    override fun getSubtitle(): String = this.getString(R.string.placeholder_sales_empty_description)
    override fun getButtonText(): String = this.getString(R.string.button_consult_other_sales)
    override fun getImageResId(): Int = R.drawable.ic_placeholder_sales
    /**
     * A new listener is built on each call; it passes this screen and the clicked view to
     * onButtonClick, which only finishes the screen.
     */
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() { finish() }
    override fun onFooterAction() { finish() }

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Example: the first call for an id runs findViewById and stores the View; later calls return
     * the stored one.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

/*
 * Success screen for a submitted form, shown with the green saved icon, a resource title, an
 * accept button and no subtitle text. Only the header action is enabled, and every action calls
 * finish().
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendDeiteoActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendDeiteoActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false

    override fun getTitleText(): String = this.getString(R.string.deiteo_form_success)
    /**
     * Fixed empty subtitle; no intent extra or resource is consulted.
     */
    override fun getSubtitle(): String = ""
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getImageResId(): Int = R.drawable.ic_saved_green
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Lookups that return null are retried on the next call.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

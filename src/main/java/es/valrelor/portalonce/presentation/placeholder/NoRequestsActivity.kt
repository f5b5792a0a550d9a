/*
 * Shows an empty-state screen for having no requests. Its overrides supply the title, description,
 * return-button text and placeholder image, and enable only the footer action. The button, header
 * and footer actions all call finish(). Views found by id are kept in a per-instance map, so
 * repeated lookups skip findViewById.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class NoRequestsActivity : DrawerFragment() {

    private fun onButtonClick(activity: NoRequestsActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = false
    override fun showsFooterAction(): Boolean = true
    override fun getTitleText(): String = this.getString(R.string.info_empty_requests)
    override fun getSubtitle(): String = this.getString(R.string.info_empty_requests_description)
    override fun getButtonText(): String = this.getString(R.string.button_return)
    override fun getImageResId(): Int = R.drawable.ic_placeholder_consultas
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Looks up each id once; a null result is not remembered, so a missing view is searched for
     * again on every call.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }
}

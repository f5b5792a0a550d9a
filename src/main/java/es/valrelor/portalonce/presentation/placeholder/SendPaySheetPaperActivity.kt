/*
 * Request-sent screen whose subtitle is passed in by the caller through the "extra.id_subtitle"
 * intent string. The title, accept button and sent icon are fixed resources. Only the header
 * action is enabled, and every action calls finish().
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendPaySheetPaperActivity : DrawerFragment() {

    companion object {}

    private fun onButtonClick(activity: SendPaySheetPaperActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false
    override fun getTitleText(): String = this.getString(R.string.request_send_title)
    /**
     * Without that extra the subtitle is empty; a supplied value is shown unchanged.
     */
    override fun getSubtitle(): String = this.intent.getStringExtra("extra.id_subtitle") ?: ""
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getImageResId(): Int = R.drawable.ic_sent_green
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Caches found Views per id for this instance; misses run findViewById again.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

/*
 * Confirmation screen for a sent request whose subtitle can be supplied by the caller. The
 * launching intent's "extra.message" string is shown when present, otherwise a personal-info
 * notice resource. Only the header action is enabled; the button and both handlers call finish().
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendDataActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendDataActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false

    override fun getTitleText(): String = this.getString(R.string.request_send_title)
    /**
     * Only a missing extra (null) falls back; any supplied string, even a blank one, is shown as
     * is.
     */
    override fun getSubtitle(): String = this.getMessageExtra() ?: this.getString(R.string.alert_personal_info)
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getImageResId(): Int = R.drawable.ic_sent_green
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    /**
     * Reads the extra anew on every call rather than storing it.
     */
    fun getMessageExtra(): String? = intent.getStringExtra("extra.message")

    private val viewCache = mutableMapOf<Int, View?>()
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

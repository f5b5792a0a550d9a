/*
 * Request-sent screen for a consultation procedure. It shows a resource title and description, the
 * green sent icon and a button labelled from the procedure string, with only the header action
 * shown. The button listener and both handlers call finish().
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendProcedureActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendProcedureActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false

    override fun getTitleText(): String = this.getString(R.string.request_send_title)
    override fun getSubtitle(): String = this.getString(R.string.request_send_consultations_description)
    override fun getButtonText(): String = this.getString(R.string.button_procedure)
    override fun getImageResId(): Int = R.drawable.ic_sent_green
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * The map belongs to this instance and lasts as long as it does; null lookups are not cached.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

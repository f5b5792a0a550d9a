/*
 * Confirmation screen for a sent loan request. Unlike the sibling screens, its title and subtitle
 * are fixed Spanish literals rather than string resources, while the button text and sent icon
 * come from resources. Only the header action is shown, and all actions finish the screen.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendErteLoanActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendErteLoanActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false

    /**
     * Literals are returned as written, so they do not change with the device locale.
     */
    override fun getTitleText(): String = "La solicitud se ha enviado"
    override fun getSubtitle(): String = "Su solicitud se ha procesado con éxito, ya se solicitó el préstamo correctamente."
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getImageResId(): Int = R.drawable.ic_sent_green
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

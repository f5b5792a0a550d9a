/*
 * Confirmation shown after a liquidation is sent for payment on account. It shows a resource title
 * and success subtitle, the green sent icon and an accept button. Only the header action is
 * enabled, and finish() sits behind the button and both handlers.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendLiquidationActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendLiquidationActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false

    override fun getTitleText(): String = this.getString(R.string.liquidation_send_paidOnAccount)
    override fun getSubtitle(): String = this.getString(R.string.liquidation_send_paidOnAccount_success)
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getImageResId(): Int = R.drawable.ic_sent_green
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    override fun getViewById(id: Int): View? {
        // Example: two calls with the same id run findViewById once, as long as the first call
        // found a view.
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

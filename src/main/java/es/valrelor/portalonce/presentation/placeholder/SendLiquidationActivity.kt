package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

/**
 * Success screen shown after a liquidation is sent, with title and description from string
 * resources. Every exit path closes the screen.
 */
class SendLiquidationActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendLiquidationActivity, view: View) {
        activity.finish()
    }

    override fun isSuccessState(): Boolean = true
    override fun isErrorState(): Boolean = false

    override fun getTitle(): String = this.getString(R.string.liquidation_send_paidOnAccount)
    override fun getDescription(): String = this.getString(R.string.liquidation_send_paidOnAccount_success)
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getIconResId(): Int = R.drawable.ic_sent_green
    override fun getButtonClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onPrimaryButtonClick() = finish()
    override fun onSecondaryButtonClick() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Lookups are cached by id; ids that find no view are retried on the next call instead of
     * being stored.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

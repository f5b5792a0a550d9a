package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

/**
 * Success screen for a sent request whose description can be supplied by the caller.
 */
class SendDataActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendDataActivity, view: View) {
        activity.finish()
    }

    override fun isSuccessState(): Boolean = true
    override fun isErrorState(): Boolean = false

    override fun getTitle(): String = this.getString(R.string.request_send_title)
    /**
     * Uses the "extra.message" intent extra when present; a missing extra falls back to the
     * personal-info alert text.
     */
    override fun getDescription(): String = this.getMessageExtra() ?: this.getString(R.string.alert_personal_info)
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getIconResId(): Int = R.drawable.ic_sent_green
    override fun getButtonClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onPrimaryButtonClick() = finish()
    override fun onSecondaryButtonClick() = finish()

    /**
     * Returns null when the launching intent carries no "extra.message" string.
     */
    fun getMessageExtra(): String? = intent.getStringExtra("extra.message")

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Views are cached by id; a null lookup is repeated on later calls.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

/*
 * Placeholder for an empty formative history. Every interaction ends in finish, whether it comes
 * from the return button, the header handler or the enabled footer action. No other screen is
 * started.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class NoFormativeHistoryActivity : DrawerFragment() {

    override fun showsHeaderAction(): Boolean = false
    override fun onHeaderAction() = finish()
    override fun showsFooterAction(): Boolean = true
    override fun onFooterAction() = finish()
    override fun getOnClickListener(): View.OnClickListener =
            View.OnClickListener { this.onCloseClick() }

    override fun getButtonText(): String = getString(R.string.button_return)
    override fun getImageResId(): Int = R.drawable.ic_placeholder_empty
    /**
     * Both texts come from the request_once history resources and are looked up on each call.
     */
    override fun getSubtitle(): String = getString(R.string.request_once_history_description_alert)
    override fun getTitleText(): String = getString(R.string.request_once_history_alert)

    private fun onCloseClick() {
        finish()
    }

}

/*
 * Fills the DrawerFragment base with a fixed title, subtitle, image and button text taken from
 * resources. The button, the header handler and the footer handler all end in finish, so nothing
 * here opens another screen.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class CancelParticularMatterPHActivity : DrawerFragment() {

    override fun showsHeaderAction(): Boolean = true
    override fun onHeaderAction() = finish()
    /**
     * The footer flag is false, yet onFooterAction still finishes, the same as the header handler.
     */
    override fun showsFooterAction(): Boolean = false
    override fun onFooterAction() = finish()
    override fun getOnClickListener(): View.OnClickListener =
            View.OnClickListener { this.onCloseClick() }

    /**
     * getString resolves each text on every call, so the text follows the current resource
     * configuration.
     */
    override fun getButtonText(): String = getString(R.string.button_return_procedures)
    override fun getImageResId(): Int = R.drawable.ic_sent_green
    override fun getSubtitle(): String = getString(R.string.cancel_particular_matter_text_success)
    override fun getTitleText(): String = getString(R.string.request_send_title)

    private fun onCloseClick() {
        finish()
    }
}

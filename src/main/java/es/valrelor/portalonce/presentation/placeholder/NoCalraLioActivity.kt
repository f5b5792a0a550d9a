/*
 * Empty-result placeholder with a return button. Unlike the confirmation screens, it enables the
 * footer action instead of the header one. The button and both handlers all finish.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class NoCalraLioActivity : DrawerFragment() {

    override fun showsHeaderAction(): Boolean = false
    override fun onHeaderAction() = finish()
    override fun showsFooterAction(): Boolean = true
    override fun onFooterAction() = finish()
    override fun getOnClickListener(): View.OnClickListener =
        View.OnClickListener { this.onCloseClick() }

    override fun getButtonText(): String = getString(R.string.button_return)
    override fun getImageResId(): Int = R.drawable.ic_placeholder_results
    /**
     * The subtitle is an empty string, not a resource.
     */
    override fun getSubtitle(): String = ""
    override fun getTitleText(): String = getString(R.string.placeholder_warehousecontrol_empty)

    private fun onCloseClick() {
        finish()
    }

}

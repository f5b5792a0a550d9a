/*
 * Placeholder whose title and subtitle are the incidents no-data resources, shown with the
 * consultas image. The footer action is enabled and the header one is not. The button and both
 * handlers simply finish.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class NoIncidentsActivity : DrawerFragment() {

    override fun showsHeaderAction(): Boolean = false
    override fun onHeaderAction() = finish()
    override fun showsFooterAction(): Boolean = true
    override fun onFooterAction() = finish()
    /**
     * A new listener is built on each call, and every click goes to onCloseClick.
     */
    override fun getOnClickListener(): View.OnClickListener =
            View.OnClickListener { this.onCloseClick() }

    override fun getButtonText(): String = getString(R.string.button_return)
    override fun getImageResId(): Int = R.drawable.ic_placeholder_consultas
    override fun getSubtitle(): String = getString(R.string.placeholder_incidents_nodata_description)
    override fun getTitleText(): String = getString(R.string.placeholder_incidents_nodata)

    private fun onCloseClick() {
        finish()
    }

}

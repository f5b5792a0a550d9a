/*
 * Placeholder for an empty awards result, built from awards resources and the results image. The
 * footer action is enabled. The button offers another awards query but, like both handlers, only
 * finishes the screen.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class NoPrizeActivity : DrawerFragment() {

    override fun showsHeaderAction(): Boolean = false
    override fun onHeaderAction() = finish()
    override fun showsFooterAction(): Boolean = true
    override fun onFooterAction() = finish()
    /**
     * Each click goes through onCloseClick, which only calls finish.
     */
    override fun getOnClickListener(): View.OnClickListener =
            View.OnClickListener { this.onCloseClick() }

    override fun getButtonText(): String = getString(R.string.button_consult_other_awards)
    override fun getImageResId(): Int = R.drawable.ic_placeholder_results
    override fun getSubtitle(): String = getString(R.string.placeholder_awards_empty_description)
    override fun getTitleText(): String = getString(R.string.placeholder_awards_empty)

    private fun onCloseClick() {
        finish()
    }

}

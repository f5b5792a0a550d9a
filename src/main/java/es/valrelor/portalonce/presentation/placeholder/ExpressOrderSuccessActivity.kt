/*
 * Builds a saved-order placeholder from resource strings and a drawable. The button hands this
 * screen to continueFlow before finishing, while the header handler only finishes.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.os.Build
import android.view.Menu
import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

/**
 * Placeholder screen for a saved express order; the main button hands control back to the
 * navigator.
 */
class ExpressOrderSuccessActivity : DrawerFragment() {
    override fun getButtonText(): String = getString(R.string.expressOrders_form_success_button)
    override fun getImageResId(): Int = R.drawable.ic_saved_green
    override fun getSubtitle(): String = getString(R.string.expressOrders_form_success_subtitle)
    override fun getTitleText(): String = getString(R.string.expressOrders_form_success_title)

    /**
     * Safe calls skip the label when the menu is null or has no cancel item. MenuItem content
     * descriptions exist only from API 26, hence the version check. Returning true keeps the menu
     * shown whatever super returned.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        if (Build.VERSION.SDK_INT >= 26) {
            menu?.findItem(R.id.cancel)?.contentDescription = getString(R.string.label_accesibility_close)
        }
        return true
    }

    override fun showsHeaderAction(): Boolean = true
    override fun onHeaderAction() = finish()
    override fun showsFooterAction(): Boolean = false
    override fun onFooterAction() = finish()

    override fun getOnClickListener(): View.OnClickListener =
        View.OnClickListener { this.onSuccessClick() }

    /**
     * continueFlow receives this screen while it is still alive; finish comes second so the
     * navigator runs before the screen closes.
     */
    private fun onSuccessClick() {
        navigator.continueFlow(this)
        finish()
    }
}

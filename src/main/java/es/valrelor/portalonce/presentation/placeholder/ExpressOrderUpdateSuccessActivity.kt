/*
 * Matches ExpressOrderSuccessActivity except for the title resource: button text, image and
 * subtitle are shared. The button runs navigator.continueFlow and then finish, and the header
 * handler only closes the screen.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.os.Build
import android.view.Menu
import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class ExpressOrderUpdateSuccessActivity : DrawerFragment() {
    override fun getButtonText(): String = getString(R.string.expressOrders_form_success_button)
    override fun getImageResId(): Int = R.drawable.ic_saved_green
    override fun getSubtitle(): String = getString(R.string.expressOrders_form_success_subtitle)
    override fun getTitleText(): String = getString(R.string.expressOrders_form_update_success_title)

    /**
     * On API 26 and later the cancel menu item gets an accessibility label. Older versions, a null
     * menu or a missing item leave it untouched. True is returned regardless of what super
     * returns.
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
        View.OnClickListener { this.onUpdateSuccessClick() }

    /**
     * The navigator continues the flow first, then this screen closes.
     */
    private fun onUpdateSuccessClick() {
        navigator.continueFlow(this)
        finish()
    }
}

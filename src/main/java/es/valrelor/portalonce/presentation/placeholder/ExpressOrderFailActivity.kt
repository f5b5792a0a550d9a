package es.valrelor.portalonce.presentation.placeholder

import android.os.Build
import android.view.Menu
import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

/**
 * Placeholder screen for a failed express order; the main button starts a new order through the
 * navigator before closing.
 */
class ExpressOrderFailActivity : DrawerFragment() {
    override fun getButtonText(): String = getString(R.string.virtualOffice_expressOrders_newOrder_button)
    override fun getImageResId(): Int = R.drawable.ic_oops_green
    override fun getSubtitle(): String = getString(R.string.express_order_form_fail_subtitle)
    override fun getTitleText(): String = getString(R.string.express_order_form_fail_title)

    /**
     * Runs the base preparation first, then adds an accessibility label to the cancel item;
     * returning true keeps the menu shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        // The menu-item content description setter only exists from API 26, so older devices skip
        // the label.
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
        View.OnClickListener { this.onNewOrderClick() }

    /**
     * The navigator is called before finish so it starts the new order while this screen is still
     * alive.
     */
    private fun onNewOrderClick() {
        navigator.newOrder(this)
        finish()
    }
}

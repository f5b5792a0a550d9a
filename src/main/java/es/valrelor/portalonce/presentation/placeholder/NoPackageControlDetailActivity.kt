/*
 * Package-control no-detail placeholder whose activity title comes from the launching intent. Its
 * button text is empty, its listener does nothing, and onCreate hides the button.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.R.id as ViewIds

class NoPackageControlDetailActivity : DrawerFragment() {

    companion object {}

    override fun showsHeaderAction(): Boolean = false
    override fun onHeaderAction() = finish()
    override fun showsFooterAction(): Boolean = true
    override fun onFooterAction() = finish()

    // The action button is hidden on this screen, so clicks do nothing
    override fun getOnClickListener(): View.OnClickListener =
            View.OnClickListener { }

    override fun getButtonText(): String = ""
    override fun getImageResId(): Int = R.drawable.ic_placeholder_results
    override fun getSubtitle(): String = getString(R.string.virtualOffice_packageControl_noDetail_subtitle)
    override fun getTitleText(): String = getString(R.string.virtualOffice_packageControl_noDetail_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(extraTitle)
        // INVISIBLE rather than GONE keeps the button's space in the layout. This runs after
        // super.onCreate, so the base setup is done before the title and button change.
        findViewById<Button>(ViewIds.button).visibility = View.INVISIBLE
    }

    /**
     * Falls back to an empty title when the intent has no extra_title string.
     */
    private val extraTitle: String
        get() = intent.getStringExtra("extra_title") ?: ""
}

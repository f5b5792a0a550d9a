/*
 * Empty-state screen for missing statistics, made from resource title, description and
 * return-button text plus the sales placeholder image. Both header and footer actions are
 * disabled, but their handlers, like the button listener, still call finish() if invoked.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class NoStatisticsActivity : DrawerFragment() {

    private fun onButtonClick(activity: NoStatisticsActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = false
    override fun showsFooterAction(): Boolean = false
    override fun getTitleText(): String = this.getString(R.string.info_empty_statistics)
    override fun getSubtitle(): String = this.getString(R.string.info_empty_statistics_description)
    override fun getButtonText(): String = this.getString(R.string.button_return)
    override fun getImageResId(): Int = R.drawable.ic_placeholder_sales
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Caches each found View by id; a missing entry and a stored null both read as null, so
     * lookups repeat until a view is found.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

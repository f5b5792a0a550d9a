/*
 * Success screen for a changed security question, differing from the password-change screen only
 * in its title and subtitle resources. It shows the green saved icon and an accept button, enables
 * only the header action, and finishes on any action.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendChangeSecureQuestionActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendChangeSecureQuestionActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false
    override fun getTitleText(): String = this.getString(R.string.passwordManagement_changeSecurityQuestion_questionChangedTitle)
    override fun getSubtitle(): String = this.getString(R.string.passwordManagement_changeSecurityQuestion_questionChangedSubtitle)
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getImageResId(): Int = R.drawable.ic_saved_green
    /**
     * Each call returns a fresh listener that forwards to onButtonClick, which calls finish() on
     * this screen.
     */
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * A stored null counts as uncached.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

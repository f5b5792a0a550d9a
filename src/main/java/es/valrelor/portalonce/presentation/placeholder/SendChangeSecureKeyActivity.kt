/*
 * Confirmation screen shown after a password change: a green saved icon, resource title and
 * subtitle, an accept button, and only the header action enabled. Every path out, the button
 * listener and both action handlers, just calls finish(), so the screen holds no state beyond its
 * view cache.
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class SendChangeSecureKeyActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendChangeSecureKeyActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = true
    override fun showsFooterAction(): Boolean = false
    override fun getTitleText(): String = this.getString(R.string.passwordManagement_changePassword_passwordChanged)
    override fun getSubtitle(): String = this.getString(R.string.passwordManagement_changePassword_passwordChangedSubtitle)
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getImageResId(): Int = R.drawable.ic_saved_green
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Returns the cached View for id, calling findViewById only when no non-null entry exists yet.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

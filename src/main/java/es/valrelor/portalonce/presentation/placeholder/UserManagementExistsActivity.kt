/*
 * Error screen shown when a user-management entry already exists. It shows the oops image, a
 * resource error title and description and a return button, with only the footer action enabled.
 * The button and both action handlers call finish().
 */
package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

class UserManagementExistsActivity : DrawerFragment() {

    private fun onButtonClick(activity: UserManagementExistsActivity, view: View) {
        activity.finish()
    }

    override fun showsHeaderAction(): Boolean = false
    override fun showsFooterAction(): Boolean = true
    override fun getTitleText(): String = this.getString(R.string.error_title_user_management_exist)
    override fun getSubtitle(): String = this.getString(R.string.error_description_user_management_exist)
    override fun getButtonText(): String = this.getString(R.string.button_return)
    override fun getImageResId(): Int = R.drawable.ic_oops_big
    override fun getOnClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onHeaderAction() = finish()
    override fun onFooterAction() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Caches each found View by id; a null from findViewById is retried on the next call.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

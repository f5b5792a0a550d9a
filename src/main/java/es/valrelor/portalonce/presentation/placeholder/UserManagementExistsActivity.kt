package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

/**
 * Error screen shown when the user-management entry already exists. Return and both button
 * callbacks close the screen.
 */
class UserManagementExistsActivity : DrawerFragment() {

    private fun onButtonClick(activity: UserManagementExistsActivity, view: View) {
        activity.finish()
    }

    override fun isSuccessState(): Boolean = false
    override fun isErrorState(): Boolean = true
    override fun getTitle(): String = this.getString(R.string.error_title_user_management_exist)
    override fun getDescription(): String = this.getString(R.string.error_description_user_management_exist)
    override fun getButtonText(): String = this.getString(R.string.button_return)
    override fun getIconResId(): Int = R.drawable.ic_oops_big
    override fun getButtonClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onPrimaryButtonClick() = finish()
    override fun onSecondaryButtonClick() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Views are memoised per id; ids whose lookup returned null are searched for again on each
     * call.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

package es.valrelor.portalonce.presentation.placeholder

import android.view.View
import app.bravelix.inject.DrawerFragment
import es.valrelor.portalonce.R

/**
 * Success screen for a submitted deiteo form, with no description text.
 */
class SendDeiteoActivity : DrawerFragment() {

    private fun onButtonClick(activity: SendDeiteoActivity, view: View) {
        activity.finish()
    }

    override fun isSuccessState(): Boolean = true
    override fun isErrorState(): Boolean = false

    override fun getTitle(): String = this.getString(R.string.deiteo_form_success)
    /**
     * The description is always empty here.
     */
    override fun getDescription(): String = ""
    override fun getButtonText(): String = this.getString(R.string.accept)
    override fun getIconResId(): Int = R.drawable.ic_saved_green
    override fun getButtonClickListener(): View.OnClickListener = View.OnClickListener { onButtonClick(this, it) }
    override fun onPrimaryButtonClick() = finish()
    override fun onSecondaryButtonClick() = finish()

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Found views are memoised by id; an id whose lookup returned null is looked up again each
     * time it is requested.
     */
    override fun getViewById(id: Int): View? {
        if(viewCache[id] == null) {
            viewCache[id]  = findViewById(id)
        }
        return viewCache[id]
    }

}

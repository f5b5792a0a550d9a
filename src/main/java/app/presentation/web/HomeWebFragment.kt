/*
 * Shows a web page in a PortalWebFragment with a caller-given title and URL, without CSS
 * injection. Tapping the close icon does not finish the host activity; it returns the host
 * HomeActivity to its menu instead. newInstance stores the two strings, and getToolbarTitle and
 * getUrl return them unchanged.
 */
package app.presentation.web

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.portalweb.PortalWebFragment

class HomeWebFragment : PortalWebFragment() {

    var title = ""
    var urlSite = ""
    companion object Factory {
        fun newInstance(title: String, urlSite: String) : HomeWebFragment {
            val fragment = HomeWebFragment()
            fragment.title = title
            fragment.urlSite = urlSite
            return fragment
        }
    }

    override fun getToolbarTitle(): String {
        return title
    }

    override fun getUrl(): String {
        return urlSite
    }

    override fun shouldInjectCss(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatImageView>(ViewIds.WEB_CLOSE).setOnClickListener {
            openHome(it)
        }
    }

    /**
     * The host activity must be a HomeActivity, because any other host makes this cast throw
     * ClassCastException.
     */
    private fun openHome(view: View) {
        (activity as HomeActivity).resetToMenu()
    }
}

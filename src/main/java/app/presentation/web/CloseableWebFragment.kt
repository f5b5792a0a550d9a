/*
 * Shows a web page in a PortalWebFragment with a toolbar title and URL given by the caller, with
 * CSS injection turned on. Tapping the close icon finishes the whole host activity. Instances come
 * from newInstance, which stores the two strings that getToolbarTitle and getUrl later hand back
 * to the base class.
 */
package app.presentation.web

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.presentation.portalweb.PortalWebFragment

class CloseableWebFragment : PortalWebFragment() {
    var title = ""
    var urlSite = ""

    companion object Factory {
        fun newInstance(title: String, urlSite: String): CloseableWebFragment {
            val fragment = CloseableWebFragment()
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The close icon is looked up in this fragment's own view, so the lookup runs only after
        // super has finished.
        requireView().findViewById<AppCompatImageView>(ViewIds.WEB_CLOSE).setOnClickListener {
            openPortal(it)
        }
    }

    private fun openPortal(view: View) {
        activity?.finish()
    }

    override fun shouldInjectCss(): Boolean {
        return true
    }

}

/*
 * A web page fragment that shows a given title and url, with CSS injection turned on. Its action
 * image returns the host HomeActivity to the menu. Values are read from the arguments first, with
 * the fields as fallback.
 */
package es.valrelor.portalonce.presentation.menu

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.portalweb.PortalWebFragment

/**
 * Title and url are kept in the fragment arguments, so a recreated fragment keeps both.
 */
class WebInfoFragment : PortalWebFragment() {

    private var title = ""
    private var url = ""

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        /**
         * arguments gets a fresh Bundle before the setters run. The setters write into arguments
         * only when it is non-null.
         */
        fun newInstance(title: String, urlSite: String): WebInfoFragment {
            val webInfoFragment = WebInfoFragment()
            webInfoFragment.arguments = Bundle()
            webInfoFragment.setTitle(title)
            webInfoFragment.setUrl(urlSite)
            return webInfoFragment
        }
    }

    fun setTitle(t: String) {
        title = t
        arguments?.putString(ARG_TITLE, t)
    }

    fun setUrl(u: String) {
        url = u
        arguments?.putString(ARG_URL, u)
    }

    override fun shouldInjectCss() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<AppCompatImageView>(ViewIds.imageAction).setOnClickListener { view ->
            (activity as HomeActivity).resetToMenu()
        }
    }

    /**
     * A recreated fragment has empty fields, so the title comes from arguments. The url works the
     * same way.
     */
    override fun getToolbarTitle() = arguments?.getString(ARG_TITLE) ?: title

    override fun getUrl() = arguments?.getString(ARG_URL) ?: url
}

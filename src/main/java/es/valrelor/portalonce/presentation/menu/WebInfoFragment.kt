package es.valrelor.portalonce.presentation.menu

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.portalweb.PortalWebFragment

/**
 * Title and url live in plain fields, not arguments, so a recreated fragment starts with both
 * empty.
 */
class WebInfoFragment : PortalWebFragment() {

    private var title = ""
    private var url = ""

    companion object {
        fun newInstance(title: String, urlSite: String): WebInfoFragment {
            val webInfoFragment = WebInfoFragment()
            webInfoFragment.setTitle(title)
            webInfoFragment.setUrl(urlSite)
            return webInfoFragment
        }
    }

    fun setTitle(t: String) {
        title = t
    }

    fun setUrl(u: String) {
        url = u
    }

    /**
     * Always asks the base web fragment to inject CSS.
     */
    override fun shouldInjectCss() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The action icon returns the home screen to the menu instead of going back within the
        // page.
        view!!.findViewById<AppCompatImageView>(ViewIds.imageAction).setOnClickListener { view ->
            (activity as HomeActivity).resetToMenu()
        }
    }

    override fun getToolbarTitle() = title

    override fun getUrl() = url
}

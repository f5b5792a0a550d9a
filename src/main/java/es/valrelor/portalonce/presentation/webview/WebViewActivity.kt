/*
 * Shows a web page in a fragment picked by a flag carried in the launch intent. createIntent
 * stores the title, the URL and the CSS flag under fixed string keys, and the three private
 * getters read them back. onCreate runs the base setup first and then puts CloseableWebFragment or
 * HomeWebFragment into the container. initInjection lets appComponent fill the presenter that
 * createPresenter returns.
 */
package es.valrelor.portalonce.presentation.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.CommonPresenter
import app.util.replaceFragment as showFragment
import javax.inject.Inject
import app.presentation.web.CloseableWebFragment
import app.presentation.web.HomeWebFragment

class WebViewActivity : BaseActivity() {
    companion object Launcher {
        /**
         * The three keys must stay identical to the ones the getters below read, or the values
         * silently fall back to their defaults.
         */
        fun createIntent(context: Context, title: String, url: String, loadCss: Boolean): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.apply {
                putExtra("id_title", title)
                putExtra("id_url", url)
                putExtra("id_load_css", loadCss)
            }
            return intent
        }
    }

    /**
     * The default of true applies only when the intent has no extras; Bundle.getBoolean returns
     * false for a missing key, so extras without this key select HomeWebFragment.
     */
    private val shouldLoadCss: Boolean
        get() = intent.extras?.getBoolean("id_load_css") ?: true

    /**
     * Bundle.getString returns null for a missing key, which becomes an empty title here.
     */
    private val titleExtra: String
        get() = intent.extras?.getString("id_title") ?: ""

    private val urlExtra: String
        get() = intent.extras?.getString("id_url") ?: ""

    @Inject
    lateinit var presenter: CommonPresenter

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun createPresenter(): BasePresenter<BaseView> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true flag, the default, selects CloseableWebFragment; false selects HomeWebFragment,
        // and both get the same title and URL.
        val fragment = if (shouldLoadCss) {
            CloseableWebFragment.newInstance(titleExtra, urlExtra)
        } else {
            HomeWebFragment.newInstance(titleExtra, urlExtra)
        }

        showFragment(fragment, R.id.fragmentContainer)
    }

    override fun initInjection() {
        appComponent.injectWebView(this)
    }
}

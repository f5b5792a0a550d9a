/*
 * Activity that shows a remote document in a WebView by handing its URL, read from the "url"
 * intent extra, to the Google Docs embedded viewer.
 */
package es.valrelor.portalonce.presentation.utils

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.CommonPresenter
import javax.inject.Inject

class ShowDocsActivity : BaseActivity() {

    /**
     * Filled through the app component in initInjection and returned by createPresenter as the
     * base presenter.
     */
    @Inject
    lateinit var presenter: CommonPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_show_docs
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter
    }

    override fun initInjection() {
        appComponent.injectShowDocs(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        var url = intent.getStringExtra("url")
        var docs = findViewById<WebView>(ViewIds.webView)
        // Uri.encode escapes the document URL so its own query characters stay inside the viewer's
        // url parameter.
        docs.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}")
    }
}

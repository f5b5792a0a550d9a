package es.valrelor.portalonce.presentation.portalweb

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseFragment2
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home_webview.*

class HomeWebFragment : BaseFragment2(), HomeWebView {

    companion object {
        /**
         * Serves as the base for resolving relative links in the loaded HTML and as the prefix of
         * its history URL.
         */
        const val BASE_URL = "https://intranet.example/"
    }

    @Inject
    lateinit var presenter: HomeWebPresenter

    // Holds HTML markup rather than a URL, and is kept so the close button can reload it after the
    // user follows a link.
    private var articles: String = ""
    // Set when the WebView is about to follow a link and cleared once CSS is injected into the
    // page that then finishes. Loading data directly does not go through shouldOverrideUrlLoading,
    // so the first article load never gets the stylesheet.
    private var reloadPending = false

    override fun onViewReady() {
        getAppComponent().injectPortalWebDialog(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The client is set before the presenter is attached, so callbacks are already wired if
        // the presenter loads content on attach.
        setupWebView()
        presenter.attachView(this)
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_webview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadUrl(articles: String) {
        this.articles = articles
        reloadContent()
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    private fun setupWebView() {

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                if (reloadPending) {
                    injectCss()
                    reloadPending = false
                }

                updateErrorVisibility(false)
                presenter.onPageFinished(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Showing the close button gives the user a way back to the article HTML from the
                // linked page.
                setRefreshing(true)
                reloadPending = true

                presenter.onPageStarted(url)
                // Returning false lets the WebView load the link itself.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // Cache and form data are wiped at the start of every page load, so no page reuses
                // cached resources or saved form input.
                webView?.clearCache(true)
                webView?.clearFormData()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only this request-based callback shows the error panel; the older overload and
                // HTTP errors just defer to the base class.
                updateErrorVisibility(true)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                if ("pro" == "dev" || "pro" == "pre" || "pro" == "uat") {
                    handler.proceed()
                }
            }
        }
        // The javascript: URL that injectCss loads needs JavaScript enabled.
        webView?.settings?.javaScriptEnabled = true
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.home_news)
        setRefreshing(false)
        // Closing hides the error panel, reloads the stored article HTML and hides the button
        // again.
        closeButton.setOnClickListener {
            updateErrorVisibility(false)
            reloadContent()
            setRefreshing(false)
        }
    }

    fun reloadContent() {
        // History is cleared first, so back navigation inside the WebView cannot return to pages
        // followed before the reload.
        webView?.clearHistory()
        webView?.loadDataWithBaseURL(BASE_URL, articles, "text/html", "UTF-8", BASE_URL + articles)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        closeButton?.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    fun hideWebView() {
        webView?.visibility = View.INVISIBLE
    }

    override fun onGestionaWarning() {
        webView?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    // Accessibility flags follow the panel, so screen readers skip the image, title and
    // description while the error is hidden.
    fun updateErrorVisibility(isVisible: Boolean) {
        errorView?.visibility = if (isVisible) View.VISIBLE else View.GONE
        errorImage?.importantForAccessibility = if (isVisible) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        errorTitle?.importantForAccessibility = if (isVisible) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        errorDescription?.importantForAccessibility = if (!isVisible) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun injectCss() {
        try {
            val inputStream = resources.assets.open("css/styles-webview.css")
            // The buffer is sized from available(), and a single read call is expected to fill it
            // with the whole asset.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // NO_WRAP keeps the encoded text on one line, so it fits inside a single-quoted
            // JavaScript string.
            val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)

            webView?.clearCache(true)
            webView?.clearView()
            // Each run appends a new style element to the head, so every followed link gets its
            // own copy of the stylesheet.
            webView?.loadUrl("javascript:(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var style = document.createElement('style');" +
                "style.type = 'text/css';" +
                // The page decodes the Base64 stylesheet with atob
                "style.innerHTML = window.atob('" + encoded + "');" +
                "parent.appendChild(style)" +
                "})()")
        } catch (e: Exception) {
            // A missing asset or a read failure is only logged, and the page stays without the
            // extra styles.
            e.printStackTrace()
        }
    }
}

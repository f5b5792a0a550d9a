/*
 * Shows a web page in a WebView and passes its load events to PortalWebPresenter, which decides
 * when to reveal the page, hide the progress bar or run login again. Subclasses supply the URL,
 * the toolbar title and whether a stylesheet from assets is injected when each page finishes. A
 * download started by the page is saved into the download fields and gated by a storage permission
 * request. The system DownloadManager receives it when the presenter calls showError. A file
 * chooser request from the page is held in filePathCallback and answered when the picker activity
 * returns.
 */
package es.valrelor.portalonce.presentation.portalweb

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseFragment2
import es.valrelor.portalonce.R.id as ViewIds
import app.util.FragmentNavigator
import app.presentation.web.intranetUrl
import java.util.Locale
import javax.inject.Inject

abstract class PortalWebFragment : BaseFragment2(), PortalWebView {
    @Inject
    lateinit var presenter: PortalWebPresenter

    /**
     * Set when a link navigation is intercepted, and cleared once a finished page has had its CSS
     * injected.
     */
    private var navigatingFromLink = false
    /**
     * Guards injectCss so the stylesheet is added once per page; it is reset on every page start
     * and intercepted link.
     */
    private var cssInjected = false
    /**
     * Holds the WebView's chooser callback between onShowFileChooser and onActivityResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onViewReady() {
        // Fills presenter through the app component; presenter is lateinit, so any use before this
        // runs throws.
        getAppComponent().injectPortalWeb(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching first lets the presenter's onViewAttached show the progress bar.
        presenter.attachView(this)
        // The WebView clients must be installed before showEmpty calls loadUrl, or the first
        // load's start and finish callbacks would never reach the presenter.
        setupWebView()
        showEmpty()
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {
        // INVISIBLE hides the page while it loads but keeps its layout space.
        view?.findViewById<WebView>(ViewIds.webView)?.visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.GONE
    }

    override fun hideLoading() {
        view?.findViewById<WebView>(ViewIds.webView)?.visibility = View.VISIBLE

        // The accessibility announcement is made only when this fragment's page is intranetUrl.
        if (getUrl() == intranetUrl) {
            view?.findViewById<WebView>(ViewIds.webView)?.announceForAccessibility(getString(R.string.home_news_loaded))
        }
    }

    /**
     * Called through presenter.startDownload, this builds a DownloadManager request from the url,
     * mimeType, userAgent and contentDisposition fields saved by the download listener. Those
     * lateinit fields throw if no download was captured first.
     */
    override fun showError() {
        // Esta implementación es para el download
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        val cookieManager = CookieManager.getInstance()
        // Copies the WebView's cookies for this URL so the download runs in the same session as
        // the page.
        request.addRequestHeader("cookie", cookieManager.getCookie(url))
        request.addRequestHeader("User-Agent", userAgent)
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
        request.setMimeType(mimeType)
        request.setNotificationVisibility(1)
        // The file name is guessed from the URL, the Content-Disposition header and the MIME type,
        // and the file is saved in the public Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType))
        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    override fun showProgress() {
        view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        // XXX mostrar la web
        view?.findViewById<WebView>(ViewIds.webView)?.loadUrl(getUrl())
    }

    /**
     * Checked on every onPageFinished.
     */
    abstract fun shouldInjectCss(): Boolean

    /**
     * Also compared with intranetUrl and used as a substring to decide which failed requests show
     * the error view.
     */
    abstract fun getUrl(): String

    abstract fun getToolbarTitle(): String

    // ***************************************************************
    // *
    // *  Internal operations
    // *
    // ***************************************************************

    private fun setupWebView() {

        view?.findViewById<WebView>(ViewIds.webView)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                // CSS is injected first, then the error view is hidden, and the presenter decides
                // whether the finished page is revealed.
                if (shouldInjectCss()) {
                    injectCss()
                    navigatingFromLink = false
                }
                setErrorVisible(false)
                presenter.onPageLoaded(url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only failed requests whose URL contains getUrl() show the error view, so failing
                // sub-resources from other hosts leave the page visible.
                if (request?.url.toString().contains(getUrl())) {
                    setErrorVisible(true)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Passes the fragment's own WebView to the superclass rather than the callback
                // parameter.
                super.onPageStarted(this@PortalWebFragment.view?.findViewById<WebView>(ViewIds.webView), url, favicon)
                this@PortalWebFragment.view?.findViewById<WebView>(ViewIds.webView)?.clearCache(true)
                this@PortalWebFragment.view?.findViewById<WebView>(ViewIds.webView)?.clearFormData()
                // Clearing the flag lets the next onPageFinished inject the stylesheet again.
                cssInjected = false
                presenter.onPageStarted(url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Only non-production environments accept any certificate
                if ("pro" == "dev" || "pro" == "pre" || "pro" == "uat") {
                    handler.proceed()
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Every HTTP error status is forwarded, but the presenter acts only on 401.
                presenter.onHttpError(errorResponse?.statusCode)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Forwards this older overload's error code through the same presenter path.
                presenter.onHttpError(errorCode)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null url skips both branches and returns false, so the WebView loads it
                // itself.
                url?.let {
                    if (url.startsWith("mailto:")) {
                        try {
                            this@PortalWebFragment.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        // True consumes mailto links, so the WebView never tries to load them,
                        // even when no mail app was found.
                        return true
                    } else {
                        // For other links the refresh indicator is shown, the CSS flag is reset
                        // and the presenter is told a page started. Returning false then lets the
                        // WebView load the link in place.
                        setRefreshing(true)
                        navigatingFromLink = true
                        cssInjected = false
                        presenter.onPageStarted(url)
                    }
                }
                return false
            }
        }

        view?.findViewById<WebView>(ViewIds.webView)?.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            // XXX Permission check
            this@PortalWebFragment.url = url
            this@PortalWebFragment.mimeType = mimeType
            this@PortalWebFragment.userAgent = userAgent
            this@PortalWebFragment.contentDisposition = contentDisposition
            activity?.let {
                if (FragmentNavigator.hasStoragePermission(it as AppCompatActivity)) {
                    presenter.startDownload()
                } else {
                    // The permission result is routed to onRequestPermissionsResult, which starts
                    // the download only if every permission was granted.
                    FragmentNavigator.requestStoragePermission(it, permissionRequestCode) { requestCode, permissions, grantResults ->
                        onRequestPermissionsResult(requestCode, permissions, grantResults)
                    }
                }
            }
        }

        view?.findViewById<WebView>(ViewIds.webView)?.settings?.apply {
            // JavaScript and DOM storage are on for the portal page, while file and content URL
            // access are off.
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        view?.findViewById<WebView>(ViewIds.webView)?.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                this@PortalWebFragment.filePathCallback = filePathCallback
                val i = Intent(Intent.ACTION_GET_CONTENT)

                // Accepts any MIME type, limited to openable content; the result arrives in
                // onActivityResult.
                i.type = "*/*"
                i.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(i, 1)
                return true
            }
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
       view?.findViewById<View>(ViewIds.refreshIndicator)?.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    private fun setupToolbar() {
        requireView().findViewById<TextView>(ViewIds.toolbarTitle).text = getToolbarTitle()
        // The content description is the title lowercased with the default locale.
        requireView().findViewById<TextView>(ViewIds.toolbarTitle).contentDescription = getToolbarTitle().lowercase(Locale.getDefault())
        // On the home news screen the back button reloads the page in place and hides the error
        // view; every other screen's back button finishes the activity.
        if (getToolbarTitle() == getString(R.string.home_news)) {
            setRefreshing(false)
            requireView().findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener {
                setErrorVisible(false)
                showEmpty()
                setRefreshing(false)
            }
        } else {
            requireView().findViewById<AppCompatImageView>(ViewIds.backButton)
                    .setOnClickListener { activity?.finish() }
        }
    }

    private fun injectCss() {
        try {
            if (!cssInjected) {
                // The stream's available() result sets the buffer size, and one read fills it.
                val inputStream = resources.assets.open("css/styles-webview.css")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                // Base64 output has no quotes or newlines, so it fits inside the single-quoted
                // JavaScript literal. NO_WRAP keeps it on one line, and window.atob decodes it in
                // the page.
                val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
                view?.findViewById<WebView>(ViewIds.webView)?.clearCache(true)
                view?.findViewById<WebView>(ViewIds.webView)?.clearView()
                // Runs an inline script that appends a style element with the decoded CSS to the
                // document head.
                view?.findViewById<WebView>(ViewIds.webView)?.loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()")
                cssInjected = true
            }
        } catch (e: Exception) {
            // On failure cssInjected stays false, so the next finished page tries again.
            e.printStackTrace()
        }
    }

    // Download

    private lateinit var url: String
    private lateinit var mimeType: String
    private lateinit var contentDisposition: String
    private lateinit var userAgent: String
    /**
     * Matches the request code passed to requestStoragePermission in the download listener.
     */
    private var permissionRequestCode = 1

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any non-granted result aborts the download. An empty grantResults array leaves deny
        // false, and the download starts.
        if (requestCode == permissionRequestCode) {
            var deny = false
            // Verificamos
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deny = true
                    break
                }
            }
            if (deny) {
                return
            }
            // Iniciamos la descarga
            presenter.startDownload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are told apart only by resultCode, not by the request code 1 passed when the
        // chooser was started.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (filePathCallback == null) {
                    return
                }
                // parseResult turns the returned intent into the URI array the page expects; the
                // callback is then cleared so it is not answered twice.
                filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                filePathCallback = null
                return
            }
            Activity.RESULT_CANCELED -> {
                // A null value tells the WebView that no file was chosen.
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Open for subclasses; besides toggling the error view, it makes its image, title and message
     * reachable by accessibility services only while the error is shown.
     */
    open fun setErrorVisible(isVisible: Boolean) {
        view?.findViewById<View>(ViewIds.errorView)?.visibility = if (isVisible) View.VISIBLE else View.GONE
        view?.findViewById<ImageView>(ViewIds.errorImage)?.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO // imagen
        view?.findViewById<TextView>(ViewIds.errorTitle)?.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO // titulo 1
        view?.findViewById<TextView>(ViewIds.errorMessage)?.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO // mensaje 1
    }
}

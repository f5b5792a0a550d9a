/*
 * Drives PortalWebView from WebView page events: every page start hides the page and shows
 * progress, and a finished page is revealed only if it is not a login URL and no session refresh
 * is pending. A 401 status or a login URL runs LoginUser again, and success makes the view reload
 * its start URL.
 */
package es.valrelor.portalonce.presentation.portalweb

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoginUser
import app.presentation.web.intranetUrl

class PortalWebPresenter(private val loginInteractor: LoginUser) :
        BasePresenter<PortalWebView>() {

    /**
     * Set on a 401 so that onPageLoaded keeps the page hidden until successLogin clears it.
     */
    private var sessionExpired = false

    private fun refreshLogin() {
        view.setRefreshing(false)
        execute(loginInteractor, ::successLogin)
    }

    override fun onViewAttached() {
        view.showProgress()
    }

    private fun successLogin(model: DomainModel) {
        view.showEmpty()
        // After a 401-triggered login, hideLoading is left to onPageLoaded for the reloaded page.
        if (!sessionExpired) {
            view.hideLoading()
        }
        sessionExpired = false
    }

    fun onHttpError(statusCode: Int?) {
        // XXX si hay un error de autenticacion, refrescamos la sesión
        if (statusCode != null && statusCode == 401) {
            sessionExpired = true
            refreshLogin()
        }
    }

    fun onPageLoaded(url: String?) {
        if (!requiresLogin(url) && !sessionExpired) {
            view.hideLoading()
            view.hideProgress()
        }
    }

    fun onPageStarted(url: String?) {
        view.showLoading()
        view.showProgress()
        if (requiresLogin(url)) {
            refreshLogin()
        }
    }

    /**
     * For example, a URL containing both intranetUrl and "require_login" returns true, while a
     * null URL returns false.
     */
    fun requiresLogin(url: String?) = url != null && url.contains("require_login") && url.contains(intranetUrl)

    fun startDownload() {
        // showError is the view call that enqueues the saved download.
        view.showError()
        view.hideProgress()
        view.hideLoading()
    }
}

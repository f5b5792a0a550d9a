/*
 * Drives a web view of articles: when the view attaches it fetches the article HTML and loads it.
 * Whenever the middleware session expires or a page URL asks for login, it logs in again and, on
 * success, fetches the articles anew. A failed login runs a third interactor and then reports the
 * saved error through the base class's sessionMWExpired.
 */
package es.valrelor.portalonce.presentation.portalweb

import app.interactors.FetchDetails as DeletePassInteractor
import app.interactors.LoadLatest as GetArticlesInteractor
import app.interactors.LoginUser as LoginInteractor
import es.valrelor.portalonce.domain.model.ArticlesModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject

class HomeWebPresenter @Inject constructor(
    private var loginInteractor: LoginInteractor,
    private var getArticlesInteractor: GetArticlesInteractor,
    private var deletePassInteractor: DeletePassInteractor
) : BasePresenter<HomeWebView>() {

    /**
     * Holds the login error description until the follow-up interactor succeeds and
     * successDeletePass forwards it.
     */
    private var lastError = ""

    override fun onViewAttached() {
        fetchArticles()
    }

    /**
     * Launch the use case to get articles
     */
    private fun fetchArticles() {
        view.showProgress()
        execute(interactor = getArticlesInteractor, onSuccess = ::succesArticles,
            sessionExpired = ::sessionExpired,
            sessionMWExpired = ::cookieExpired)
    }

    /**
     * The cookie value is ignored, so any middleware expiry simply triggers a new login.
     */
    private fun cookieExpired(cookie: String) {
        refreshLogin()
    }

    /**
     * Called once the articles has been fetched
     */
    private fun succesArticles(model: DomainModel) {
        view.hideProgress()
        val articles = model as ArticlesModel

        view.loadUrl(articles.html)
    }

    fun onPageStarted(url: String?) {
        view.showLoading()
        view.showProgress()
        if (isLoginRequired(url)) {
            refreshLogin()
        }
    }

    fun onPageFinished(url: String?) {
        // Login pages keep the progress indicator showing, because onPageStarted has already begun
        // a new login whose article fetch loads the page again.
        if (!isLoginRequired(url)) {
            view.onGestionaWarning()
            view.hideProgress()
        }
    }

    private fun refreshLogin() {
        view.setRefreshing(false)
        execute(interactor = loginInteractor, onSuccess = ::successLogin,
            onApiError = ::onApiError)
    }

    /**
     * Called once the login has been recreated
     */
    private fun successLogin(model: DomainModel) {
        fetchArticles() //We retry the fetch
    }

    override fun sessionExpired() {
        view.showEmptyState()
    }

    override fun onApiError(errorDescription: String, o: Any?) {
        execute(interactor = deletePassInteractor, onSuccess = ::successDeletePass)
        lastError = errorDescription
    }

    private fun successDeletePass(model: DomainModel) {
        super.sessionMWExpired(lastError)
    }

    fun isLoginRequired(url: String?): Boolean {
        // This is a plain substring test on the whole URL, so the marker may sit in the path or
        // the query. A null URL counts as no login needed.
        return url?.contains("require_login") ?: false
    }

}

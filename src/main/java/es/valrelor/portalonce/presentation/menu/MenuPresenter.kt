/*
 * Handles the menu's user actions: logging out from the menu or from the password flow, saving a
 * changed password, and supplying the stored user name and document. Each operation runs through
 * BasePresenter.execute, and its success callback updates the attached MenuView.
 */
package es.valrelor.portalonce.presentation.menu

import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoginUser
import app.interactors.SavePassword

class MenuPresenter(
    private val loginInteractor: LoginUser,

    private val savePortalPassInteractor: SavePassword,

    private val tracking: Tracker2
) : BasePresenter<MenuView>() {

    override fun onViewAttached() {
        tracking.trackMenuScreen()
    }

    fun doLogoutBlocked() {
        execute(
            logoutInteractor,
            onSuccess = ::onSuccessLogoutBlocked
        )
    }

    private fun onSuccessLogoutBlocked(model: DomainModel) {
    }

    fun doLogoutMenu() {
        execute(
            logoutInteractor,
            onSuccess = ::onSuccessLogout
        )
    }

    /**
     * After a confirmed menu exit, returns the view to login and records the exit event.
     */
    private fun onSuccessLogout(model: DomainModel) {
        view.clearInput()
        tracking.trackMenuExit()
    }

    fun getUserName(): String? = loginInteractor.getSavedUser()

    fun getUserDocument(): String? = loginInteractor.getCurrentUser()

    /**
     * The password is set on the interactor before execute so the run uses it. The progress shown
     * here is hidden only in the success callback.
     */
    fun savePassword(password: String) {
        view.showProgress()
        savePortalPassInteractor.setPassword(password)
        execute(
            savePortalPassInteractor,
            onSuccess = ::success
        )
    }

    private fun success(model: DomainModel) {
        view.hideProgress()
    }
}

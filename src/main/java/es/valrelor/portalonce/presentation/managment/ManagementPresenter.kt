/*
 * When the view is attached, the presenter shows progress and runs the GetUserInfo interactor
 * through the base class's execute. The LoginResult it returns decides the screen: on success the
 * view shows its own sections, otherwise it opens the management login.
 */
package es.valrelor.portalonce.presentation.managment

import app.interactors.GetUserInfo
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.LoginResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import management.ManagementView

class ManagementPresenter(private val isUserLoggedManagementInteractor: GetUserInfo) :
    BasePresenter<ManagementView>() {

    override fun onViewAttached() {
        // The spinner shows until the stored user check answers.
        view.showProgress()
        checkUserStored()
    }

    private fun checkUserStored() {
        execute(isUserLoggedManagementInteractor, ::onUserStoredSuccess)
    }

    private fun onUserStoredSuccess(model: DomainModel) {
        // Assumes the interactor always answers with a LoginResult; progress is hidden on both
        // outcomes before branching.
        val storedInfo = model as LoginResult

        view.hideProgress()

        return if (storedInfo.isSuccess) {
            // The sections are read from the view itself and passed straight back to it.
            view.showSections(view.getSections())
        } else {
            view.openLoginManagement()
        }
    }
}

package es.valrelor.portalonce.presentation.splash

import app.interactors.FetchStatus
import app.interactors.GetSessionState
import app.interactors.LoginUser
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.LoginResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject
import splash.SplashView

class SplashPresenter @Inject constructor(
    private var isUserLoggedInteractor: GetSessionState,
    private var logoutManagementInteractor: FetchStatus,
    private val loginInteractor: LoginUser,
) : BasePresenter<SplashView>() {

    /**
     * successLogoutManagement ignores the result, so this call only triggers the interactor.
     */
    override fun onViewAttached() {
        execute(logoutManagementInteractor, ::successLogoutManagement)
    }

    override fun isActualWarningEnabled(): Boolean {
        return true
    }

    /**
     * A successful session check goes to the main screen; any other outcome goes to login.
     */
    private fun onCheckSessionSuccess(data: DomainModel) {
        val loginDomainModel = data as LoginResult
        if(loginDomainModel.isSuccess){
            view.navigateToNext()
        }else{
            view.clearInput()
        }
    }

    private fun successLogoutManagement(data: DomainModel) {

    }

    /**
     * A value that is not a ConfigurationModel throws here. Because && binds tighter than ||,
     * emergency mode is shown whenever emergencyMode is true, even with no logged-in user.
     * Otherwise it is shown only when the user's uniqueCode is in a non-empty sosUsers list.
     */
    override fun onCheckConfigurationSuccess(data: DomainModel) {
        val configuration = data as ConfigurationModel
        val user = loginInteractor.getLoginManagement();

        if(user!=null &&
            configuration.sosUsers != null &&
            configuration.sosUsers!!.isNotEmpty() &&
            configuration.sosUsers!!.contains(user.uniqueCode) || configuration.emergencyMode){
            // Emergency mode goes to login, which offers the coupon return for these users
            view.clearInput()
        }else{
            checkSession()
        }

    }
    /**
     * Update errors do not stop the splash; the session check runs as if no update were needed.
     */
    override fun onApiErrorUpdate(errorDescription: String, request: Any?) {
        checkSession()
    }

    override fun onCheckUpdateError() {
        checkSession()
    }

    fun checkSession(){
        execute(isUserLoggedInteractor, ::onCheckSessionSuccess)
    }

}

/*
 * Drives a login screen through its LoginView. On attach it shows progress and runs the info
 * interactor, whose text goes to showUserError. A login click validates both fields, then passes
 * the view's field values and remember flag to the login interactor, whose success and API-error
 * callbacks update the view. BasePresenter overrides react to update and configuration checks:
 * they hide progress, navigate home and fill stored credentials. A configuration check may also
 * first clear the fields for some users.
 */
package es.valrelor.portalonce.presentation.login

import app.domain.request.findMaintenanceDay
import app.domain.request.isWarningActive
import app.interactors.FetchDetails
import app.interactors.HealthInteractor
import app.interactors.LoginUser
import app.tracking.AppTracker as Tracker2
import utils.StringUtils
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.LoginInfoModel
import es.valrelor.portalonce.domain.model.UserLogin
import es.valrelor.portalonce.domain.model.result.LoginResult
import es.valrelor.portalonce.presentation.common.BasePresenter

class LoginPresenter(
   private val loginInteractor: LoginUser,
   private val deletePassInteractor: FetchDetails,
   private val getInfoLoginInteractor: HealthInteractor,
   private val tracking: Tracker2
) : BasePresenter<LoginView>() {

   /**
    * Returned by isActualWarningEnabled; it starts as true.
    */
   private var firstLoad = true

   // ------------------------------------------------------------- Lifecycle

   override fun onViewAttached() {
      view.showProgress()
      loadLoginInfo()
   }

   // ------------------------------------------------------------- Funcions loads

   private fun loadLoginInfo() {
      // Only the success callback does anything; the other three callbacks are empty, so a failed
      // info load changes nothing in the view here.
      execute(getInfoLoginInteractor,
         ::onSuccessGetInfoLogin,
         {},
         { _, _ -> },
         {})
   }

   fun fillStoredCredentials() {
      // A logged-in user takes priority. Otherwise a remembered user with a non-empty name is
      // used. With neither, the early return also skips showForgotPassword.
      val loggedInUser = if (loginInteractor.isLoggedIn()) loginInteractor.getCurrentUser().orEmpty() else ""
      if (loggedInUser.isNotEmpty()) {
         view.showPasswordError(loggedInUser)
         view.showKeyboard()
      } else if (loginInteractor.getCurrentUser().orEmpty().isNotEmpty() && loginInteractor.isRemembered()) {
         view.showPasswordError(loginInteractor.getCurrentUser().orEmpty())
      } else {
         return
      }
      view.showForgotPassword()
   }

   fun deletePassword() {
      execute(deletePassInteractor)
   }

   fun trackEvent() {
      tracking.trackReturnCouponReturn()
   }

   // ------------------------------------------------------------- Funcions click

   fun onLoginClicked() {
      if (validateFields()) {
         requestLogin(view.getPassword(), view.getUserName(), view.isRememberMeChecked())
      }
   }

   fun onRememberChanged(rememberMe: Boolean) {
      loginInteractor.setRemember(rememberMe)
      // Sends a new login with empty strings for both credentials, so only the new remember flag
      // carries over.
      requestLogin("", "", rememberMe)
   }

   // ------------------------------------------------------------- Funcions threaded

   fun requestLogin(user: String, pass: String, rememberMe: Boolean) {
      view.showProgress()
      loginInteractor.setCredentials(user, pass, rememberMe)
      execute(loginInteractor,
         onSuccess = ::onLoginSuccess,
         onApiError = ::onApiErrorLogin)
   }

   // ------------------------------------------------------------- Funcions

   // Both fields are always checked so that every empty field reports its error
   fun validateFields(): Boolean {
      // A blank password with a filled user name calls only dismissLoading and returns false.
      var valid = true
      if (view.getPassword().isBlank()) {
         view.dismissLoading()
         valid = false
      }
      if (view.getUserName().isBlank()) {
         view.showTermsError()
         valid = false
      }
      return valid
   }

   // ------------------------------------------------------------- Funcions callbacks

   private fun onLoginSuccess(domainModel: DomainModel) {
      tracking.trackLogin()
      (domainModel as LoginResult).apply {
         view.hideProgress()
         if (isSuccess) view.hideLoading() else view.showLoading()
      }
   }

   private fun onSuccessGetInfoLogin(domainModel: DomainModel) {
      view.showUserError((domainModel as LoginInfoModel).text)
   }

   private fun onApiErrorLogin(error: String, data: Any?) {
      // Base error handling runs first; lefttries is shown only when data is a UserLogin,
      // otherwise the as? cast yields null and nothing more is shown.
      super.onApiError(error, data)

      val login = (data as? UserLogin)
      view.run { login?.let { showLoginMessage(it.lefttries) } }
   }

   // ------------------------------------------------------------- Funcions override

   override fun blockUserError(blocked: Boolean, phone: String) {
      view.setRememberMe(blocked, phone)
   }

   override fun forcedChangePass() {
      view.hideProgress()
      view.showRegister()
   }

   override fun isActualWarningEnabled(): Boolean = firstLoad

   // ------------------------------------------------------------- Funcions override updates

   override fun onCheckUpdateError() {
      view.hideProgress()
      view.navigateToHome()
      fillStoredCredentials()
   }

   override fun onCheckConfigurationSuccess(data: DomainModel) {
      view.hideProgress()
      (data as ConfigurationModel).also { config ->
         setConfiguration(config)
         loginInteractor.getLoginManagement()?.let { info ->
            if ((!config.sosUsers.isNullOrEmpty() && config.sosUsers?.contains(info.uniqueCode) == true) || (config.emergencyMode && info.userType == "S" && StringUtils.isValidCode(info.uniqueCode))) {
               view.run {
                  navigateBackToLogin()
                  clearFields()
               }
            }
         }
         // apply returns its non-null receiver, so the run block executes only when no "portal"
         // maintenance day is found. Otherwise the alert replaces navigation and credential
         // filling.
         config.findMaintenanceDay("portal")?.apply { view.showCredentials(alertTitle, alertMessage) } ?: run {
            view.navigateToHome()
            fillStoredCredentials()
         }
         // The warning check runs after either maintenance branch.
         if (config.isWarningActive())
            updateActualWarning(config)
      }
   }

   /**
    * Handles an update API error the same way as onCheckUpdateError, ignoring the description and
    * data.
    */
   override fun onApiErrorUpdate(errorDescription: String, data: Any?) {
      view.hideProgress()
      view.navigateToHome()
      fillStoredCredentials()
   }
}

/*
 * Runs the management login screen. A submitted password goes to the login interactor, and a
 * successful login loads the configuration menu, switching to a local copy when the remote call
 * fails in any way, then shows the seller or non-seller sections. A second path fetches the user's
 * credential data using the stored password, then loads secure-key HTML texts to show either those
 * texts alone or together with the user's contact data. The fields carry results between these
 * asynchronous callbacks: sectionMode, set by the login response, picks the menu and the tracking
 * event, and userPassData must be stored before the secure-key texts arrive.
 */
package es.valrelor.portalonce.presentation.loginmanagement

import app.domain.request.findMaintenanceDay
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.LoginManagementModel
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel
import es.valrelor.portalonce.domain.model.result.ConfigurationResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import app.interactors.ConfigInteractor
import app.interactors.GetLoginManagement
import app.interactors.GetManagementPass
import app.interactors.GetManagementToken
import app.tracking.AppTracker as Tracker
import utils.StringUtils

/**
 * Each callback receives a generic DomainModel and casts it to the concrete type it expects, so an
 * interactor that returns another type would raise a ClassCastException.
 */
class LoginManagementPresenter(
    private val loginInteractor: GetLoginManagement,
    private val getMenuManagementLocalInteractor: ConfigInteractor,
    private val getUserPassDataManagementInteractor: GetManagementToken,
    private val getHtmlSecureKeyTextsInteractor: GetManagementPass,
    private val tracking: Tracker
) : BasePresenter<LoginManagementView>() {

    /**
     * Sent as the token for the credential-data request and handed to the view along with the user
     * data; it starts empty.
     */
    private var password: String = ""
    private var loginManagementModel: LoginManagementModel? = null
    private var userPassData: UserPassDataManagementModel? = null
    private var secureKeyHtmlTexts: SecureKeyHtmlTextsModel? = null
    /**
     * Stays false until a login response arrives, so before any login the non-seller menu and
     * tracking event apply.
     */
    private var sectionMode: Boolean = false


    override fun onViewAttached() {
        tracking.trackManagementLoginScreen()
    }

    fun checkRemembered() {
        // Loading is hidden only when the login is remembered; otherwise the view is left
        // unchanged.
        if (loginInteractor.isRemembered()) {
            view.hideLoading()
        }
    }

    fun refreshUserPassData() {
        getUserManagementPassData()
    }

    fun onPasswordSubmitted(pass: String) {
        // A blank password stops here; isPasswordValid also dismisses the dialog.
        if (!isPasswordValid(pass)) return
        requestLogin(pass)
    }

    fun loginWithoutPassword() {
        // An empty password goes through the same login request and success callback as a typed
        // one.
        requestLogin(pass = "")
    }

    private fun getMenuLocal() {
        execute(getMenuManagementLocalInteractor, ::onSuccessGetMenu)
    }

    fun getMenu() {
        getConfigurationInteractor.setEnabled(true)
        // Every failure kind, session expiry included, goes to getMenuLocal, so a menu can still
        // come from local configuration.
        execute(
            getConfigurationInteractor,
            onSuccess = ::onMenuSuccess,
            sessionExpired = ::onMenuError,
            onApiError = ::onMenuApiError,
            genericError = ::onMenuError,
            noConnection = ::onMenuError
        )
    }

    private fun getSecureKeyHtmlTexts() {
        execute(getHtmlSecureKeyTextsInteractor, ::successGetSecureKeyHtmlTexts)
    }

    private fun getUserManagementPassData() {
        view.startLoading()

        // The token has to be set before execute so the request uses the current password.
        getUserPassDataManagementInteractor.setToken(password)
        execute(getUserPassDataManagementInteractor, ::successGetDataManagement)
    }

    private fun onMenuApiError(
        msg: String,
        type: Any?
    ) {
        // The message and type are ignored, so an API error is handled the same way as the other
        // failures.
        getMenuLocal()
    }

    private fun onMenuError() {
        getMenuLocal()
    }


    private fun onMenuSuccess(data: DomainModel) {
        val config = data as ConfigurationModel

        // Only both menus being empty counts as unusable, and then nothing is stored. For example,
        // an empty menuSeller with one menuNoSeller item is still stored and shown.
        if (config.menuNoSeller.isEmpty()
            && config.menuSeller.isEmpty()) {
            view.hideProgress()
            view.refresh()
        } else {
            setConfiguration(config)
            showMenu()
        }
    }

    private fun onSuccessGetMenu(data: DomainModel) {
        // The local result is stored first and then read back. A null configuration leads to a
        // view refresh instead of the menu.
        setConfiguration((data as ConfigurationResult).configurationModel)

        if (getConfiguration() == null) {
            view.hideProgress()
            view.refresh()
        } else {
            showMenu()
        }
    }


    private fun success(data: DomainModel) {
        loginManagementModel = data as LoginManagementModel
        // "S" marks a seller user
        sectionMode = data.userType == "S"
        // On success, a validation message with id "2" shows the empty state. Any other id, or no
        // message at all, goes on to load the menu.
        if (data.success) {
            data.validateMessageLoginManagementModel?.let { message ->
                if (message.id == "2") {
                    view.showEmptyState()
                } else {
                    getMenu()
                }
            } ?: getMenu()
        } else {
            view.hideProgress()
            view.showLoading()
        }
    }

    private fun successGetDataManagement(data: DomainModel) {
        userPassData = data as UserPassDataManagementModel?
        if(userPassData != null) {
            // Work continues only when the error id is zero. Any other id shows the error text,
            // with null shown as an empty string.
            if (userPassData!!.errorMsgData.isIdErrorZero()) {
                // The texts are requested only when lastConectionDate is empty. A non-empty date
                // shows the no-connection view and tracks the user-exists screen.
                if(!StringUtils.isNotEmpty(userPassData!!.lastConectionDate)) {
                    getSecureKeyHtmlTexts()
                } else{
                    view.hideProgress()

                    view.showNoConnection()
                    tracking.trackSecureKeyUserExistScreen()
                }
            } else {
                view.hideProgress()

                view.showMessage(userPassData!!.errorMsgData.msgError?:"")
            }
        } else {
            view.showMessage("")
        }
    }

    private fun successGetSecureKeyHtmlTexts(data: DomainModel) {
        view.hideProgress()
        secureKeyHtmlTexts = data as SecureKeyHtmlTextsModel

        if(userPassData != null) {
            // With neither an email nor a mobile number, only the texts are shown. If either one
            // is present, the view also gets the user data and the password.
            if(userPassData!!.email.isNullOrEmpty() && userPassData!!.phoneMobile.isNullOrEmpty()){
                view.showSecureKeyTexts(secureKeyHtmlTexts!!)
            } else {
                view.showUserPassData(userPassData!!, secureKeyHtmlTexts!!, password)
            }
        } else {
            view.showMessage("")
        }
    }

    fun showMenu() {
        view.hideProgress()
        trackLoginEvent()
        // With no configuration, nothing is shown, but progress has already been hidden and the
        // login already tracked.
        getConfiguration()?.let { config ->
            val sections: List<SectionItemManagement> =
                if (sectionMode) config.menuSeller else config.menuNoSeller
            view.showSections(sections, config, true)
        }
    }

    fun routeAfterLogin(data: DomainModel) {
        view.hideProgress()
        val config = data as ConfigurationModel
        config.findMaintenanceDay("portal")
        // Portal maintenance comes first and logs out. Gestiona maintenance shows its alert title
        // and message. With no maintenance, the login fallback runs.
        if (config.findMaintenanceDay("portal") != null) {
            doLogout()
        } else if (config.findMaintenanceDay("gestiona") != null) {
            config.findMaintenanceDay("gestiona")?.let { gestionaMaintenance ->
                view.showMessage(gestionaMaintenance.alertTitle, gestionaMaintenance.alertMessage)
            } ?: showLoginFallback()
        } else {
            showLoginFallback()
        }
    }

    fun showLoginFallback() {
        view.hideProgress()
        // Progress is hidden and then shown again, and checkRemembered may then hide the loading.
        view.showProgress()
        checkRemembered()
    }

    // Helpers
    fun requestLogin(pass: String) {
        view.startLoading()
        loginInteractor.setPassword(pass)
        execute(loginInteractor, ::success)
    }

    fun trackLoginEvent() {
        if (sectionMode) tracking.trackManagementSellerLogin() else tracking.trackManagementNoSellerLogin()
    }


    fun isPasswordValid(pass: String): Boolean {
        // A password made only of whitespace, such as "   ", counts as blank and is rejected.
        return if (pass.isBlank()) {
            view.dismissDialog()
            false
        } else true
    }
}

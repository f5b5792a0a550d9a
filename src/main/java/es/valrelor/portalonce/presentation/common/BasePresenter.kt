/*
 * Base presenter that binds a view to interactor calls and turns each call's outcome into view
 * updates. Every call goes through execute, which forwards the success and error callbacks to the
 * interactor and records whether later errors appear inline or as separate screens. The
 * configuration check runs from checkConfiguration to onCheckConfigurationSuccess. It then leads
 * to a forced-update dialog, a logout for portal maintenance, the gestiona handler, or saving and
 * showing the current warning. attachView and the lateinit interactors must be set before any of
 * these run.
 */
package es.valrelor.portalonce.presentation.common

import utils.DateUtils
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.ModelResult
import app.domain.request.findMaintenanceDay
import app.domain.request.formatDate
import app.domain.request.isAppVersionBelowMinimum
import app.domain.request.isWarningActive
import app.interactors.FetchDefault
import app.interactors.GetConfiguration
import app.interactors.SaveDateWarning

@Suppress("UNUSED_PARAMETER")
abstract class BasePresenter<V : BaseView> {

    /**
     * lateinit, so any handler or callback that reaches the view before attachView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var view: V
    /**
     * Written by execute for every interactor except GetConfiguration and read by connectionError,
     * genericError and onApiError, so errors follow the showErrors flag of the most recent such
     * call.
     */
    private var showErrorsInView : Boolean = false
    /**
     * These three are lateinit and assigned from outside; checkConfiguration, doLogout and
     * updateActualWarning each need theirs set first.
     */
    lateinit var getConfigurationInteractor: GetConfiguration
    lateinit var logoutInteractor: FetchDefault
    lateinit var updateActualWarningInteractor: SaveDateWarning

    /**
     * Nothing in this class changes it from false, so whether the warning is re-saved depends on
     * overrides of isActualWarningEnabled.
     */
    private var actualWarningEnabled: Boolean = false
    private var gestionaEnabled: Boolean = false

    /**
     * Null until a configuration check succeeds or setConfiguration is called;
     * onUpdateActualWarning takes its message from here.
     */
    private var configuration: ConfigurationModel? = null

    fun attachView(view: V) {
        this.view = view
        // Called after the assignment, so subclasses can use view inside onViewAttached.
        onViewAttached()
    }

    abstract fun onViewAttached()

    fun hideSpinner () {
        view.showContent()
    }

    fun showSpinner () {
        view.hideEmptyState()
    }

    open fun checkConfiguration() {
        // Connection, generic and session errors all map to onCheckUpdateError, and API errors to
        // onApiErrorUpdate, both empty here, so a failed check shows nothing unless a subclass
        // overrides them.
        execute(getConfigurationInteractor, ::onCheckConfigurationSuccess, ::onCheckUpdateError, ::onApiErrorUpdate, ::onCheckUpdateError, ::onCheckUpdateError)
    }

    open fun connectionError() {
        view.hideProgress()
        if (showErrorsInView) {
            view.updateCount(R.string.default_connection_error_message, false)
        } else {
            view.showConnectionError()
        }
    }

    open fun genericError() {
        view.hideProgress()
        if (showErrorsInView) {
            view.updateCount(R.string.default_error_message, false)
        } else {
            view.showRetry()
        }
    }

    open fun sessionExpired() {
        view.hideProgress()
        view.dismissDialog()
    }

    open fun sessionMWExpired(errorDescription: String) {
        view.hideProgress()
        view.showEmptyState()
    }

    open fun blockUserError(isAccess: Boolean, phone: String) {
    }

    open fun forcedChangePass() {
        view.hideProgress()
        view.showEmptyState()
    }

    open fun onApiError(errorDescription: String, showLimitedAttemptsAlert: Any?) {
        view.hideProgress()
        if (showErrorsInView) {
            view.showErrorAndFinish(errorDescription, false)
        } else {
            view.showMessage(errorDescription)
        }
    }

    open fun onCheckUpdateError() {
        return
    }

    open fun onUpdateActualWarning(data: DomainModel) {
        // Throws ClassCastException if the interactor delivers any other model type.
        val updatedResponse = data as ModelResult
        if (updatedResponse.isSuccess()) {
            // Shows the cached warning, not anything in the response, and only when a warning
            // exists.
            configuration?.warning?.let {
                view.showTitle(it.message)
            }
        }
    }

    open fun onApiErrorUpdate(errorDescription: String, showLimitedAttemptsAlert: Any?) {
        return
    }

    private fun onSuccessLogout(data: DomainModel) {
        view.clearInput()
    }

    open fun onCheckConfigurationSuccess(data: DomainModel) {
        val safeConfiguration = data as ConfigurationModel
        configuration = safeConfiguration
        // A forced update wins, so no maintenance day or warning is checked in that case.
        if(safeConfiguration.isAppVersionBelowMinimum()) {
            view.showDialog(safeConfiguration.forceUpdate.message, safeConfiguration.forceUpdate.url)
        } else {
            handleConfigurationWarning(safeConfiguration)
        }
    }

    fun retryConfigurationCheck() {
        getConfigurationInteractor.cancel()
    }

    fun doLogout() {
        execute(logoutInteractor, ::onSuccessLogout)
    }

    fun execute(
        interactor: Interactor,
        onSuccess: (value: DomainModel) -> Unit = { },
        noConnection: () -> Unit = ::connectionError,
        onApiError: (errorCode: String, data: Any?) -> Unit = ::onApiError,
        genericError: () -> Unit = ::genericError,
        sessionExpired: () -> Unit = ::sessionExpired,
        sessionMWExpired: (errMessage: String) -> Unit = ::sessionMWExpired,
        blockedUserError: (isAccess: Boolean, phone: String) -> Unit = ::blockUserError,
        forcesChangePassError: () -> Unit = ::forcedChangePass,
        onSuccessIgnoreResponse: () -> Unit = { },
        showErrors: Boolean = false
    ) {
        // The configuration request keeps the error display mode of the other calls
        if(interactor !is GetConfiguration) {
            // showErrors defaults to false, so any call that omits it resets later errors to the
            // separate-screen mode.
            showErrorsInView = showErrors
        }

        // Callbacks are passed by position, so their order must match the interactor's execute
        // signature.
        interactor.execute(
            onSuccess, noConnection, onApiError,
            genericError, sessionExpired, sessionMWExpired, blockedUserError, forcesChangePassError, onSuccessIgnoreResponse
        )
    }

    // Event handling
    open fun onPortalWarning() {
        doLogout()
    }

    open fun onGestionaWarning() {
        view.hideKeyboard()
    }

    open fun isGestionaEnabled() : Boolean  { return this.gestionaEnabled }

    open fun setGestionaEnabled(gestionaEnabled: Boolean) {
        this.gestionaEnabled = gestionaEnabled
    }

    open fun isActualWarningEnabled() : Boolean  { return this.actualWarningEnabled }

    fun getConfiguration(): ConfigurationModel? {
        return configuration
    }

    fun setConfiguration(configuration: ConfigurationModel?) {
        this.configuration = configuration
    }

    open fun handleConfigurationWarning(configuration: ConfigurationModel) {
        // Portal maintenance has the highest priority and leads to logout through onPortalWarning.
        val portalConfiguration = configuration.findMaintenanceDay("portal")

        if(portalConfiguration != null) {
            onPortalWarning()
        } else {
            val gestionaConfiguration = configuration.findMaintenanceDay("gestiona")

            // For example, a gestiona maintenance day while gestiona is disabled falls into the
            // warning branch instead of onGestionaWarning.
            if(gestionaConfiguration == null || !isGestionaEnabled()) {
                if (configuration.isWarningActive()) {
                    if (!isActualWarningEnabled()) {
                        updateActualWarning(configuration)
                    }
                }
            } else if (configuration.findMaintenanceDay("gestiona") != null){
                onGestionaWarning()
            }
        }
    }

    fun updateActualWarning(configuration: ConfigurationModel) {
            val currentDateString = formatDate(DateUtils.now())
            // The warning message becomes an empty string when the configuration has no warning.
            updateActualWarningInteractor.setDateAndWarning(currentDateString, configuration.warning?.message.orEmpty())
            // On success, onUpdateActualWarning shows the message from the cached configuration.
            execute(updateActualWarningInteractor, ::onUpdateActualWarning)
    }
}

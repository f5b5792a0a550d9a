/*
 * Decides what the manage tab shows by chaining interactors: a stored-user check, then, for a
 * logged-in user, a configuration load when none is cached, then a seller lookup that picks the
 * menu. The checkPending flag, set by requestCheckPending, lets a configuration result or update
 * error continue into the user check once, after which it is cleared. Maintenance days for
 * "portal" and "gestiona" shape the outcome: a portal day logs the user out, and either day causes
 * the configuration to be passed along with the menu or home screen. Every result is reported
 * through the attached view.
 */
package es.valrelor.portalonce.presentation.home

import app.tracking.AppTracker as Tracker
import app.domain.request.findMaintenanceDay
import app.domain.request.isWarningActive
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.LoginResult
import es.valrelor.portalonce.domain.model.result.SellerUserResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import app.interactors.GetUserInfo
import app.interactors.ProfileInteractor
import app.interactors.SettingsInteractor
import home.HomeView

class HomePresenter(
    isSellerUserInteractor: SettingsInteractor,
    isErteLoanAvailableInteractor: ProfileInteractor,
    isUserLoggedManagementInteractor: GetUserInfo,
    tracking: Tracker,
) : BasePresenter<HomeView>() {

    private val sellerUserInteractor = isSellerUserInteractor
    private val erteLoanInteractor = isErteLoanAvailableInteractor
    private val userLoggedInteractor = isUserLoggedManagementInteractor
    private val tracking = tracking
    /**
     * True from a manage-tab request until the user check is started; cleared right after starting
     * it, so later configuration results do not repeat the check.
     */
    private var checkPending = false

    /**
     * Sellers get menuSeller and others get menuNoSeller; an empty matching list shows an error
     * even if the other list has items. For example, isSeller=false with an empty menuNoSeller and
     * three menuSeller items ends in showManagementError. With no cached configuration, only the
     * progress is hidden.
     */
    private fun successGetSellerUser(result: DomainModel) {
        view.hideProgress()
        val configuration = getConfiguration()
        if (configuration != null) {
            result as SellerUserResult
            val menu = if (result.isSeller && !configuration.menuSeller.isEmpty()) {
                configuration.menuSeller as ArrayList<SectionItemManagement>
            } else if (!result.isSeller && !configuration.menuNoSeller.isEmpty()) {
                configuration.menuNoSeller as ArrayList<SectionItemManagement>
            } else {
                view.showManagementError()
                return
            }
            // The configuration reaches the menu only when either maintenance day exists;
            // otherwise null is passed.
            val visibleConfiguration = if (configuration.findMaintenanceDay("portal") != null ||
                configuration.findMaintenanceDay("gestiona") != null) {
                configuration
            } else {
                null
            }

            view.showMenu(menu, visibleConfiguration)
        }
    }

    private fun getMenuSuccess(result: DomainModel) {
        // Cached before the seller lookup, because successGetSellerUser reads the menus from
        // getConfiguration.
        setConfiguration(result as ConfigurationModel)
        getSellerUser()
    }

    private fun onUserStoredSuccess(result: DomainModel) {
        // A logged-in user with a cached configuration skips straight to the seller lookup; one
        // without a cache loads it first.
        if ((result as LoginResult).isSuccess) {
            getConfiguration()?.let {
                getSellerUser()
            } ?: kotlin.run {
                getMenuManagement()
            }
        } else {
            view.hideProgress()
            val configuration = getConfiguration()?.let {
                if (it.findMaintenanceDay("portal") != null ||
                    it.findMaintenanceDay("gestiona") != null) {
                    it // Se envía en caso de que una de ambas funcionalidades esté activa
                } else null
            }
            view.showHomeFragment(configuration)
        }
    }

    override fun onViewAttached() {
        tracking.trackHomeScreen()
    }

    fun requestCheckPending() {
        checkPending = true
        checkConfiguration()
    }

    private fun checkUserIfPending() {
        if (checkPending) {
            checkUserStored()
            checkPending = false
        }
    }

    /**
     * Branch order matters: a portal maintenance day wins over everything, so with both days set
     * the user is logged out and checkPending stays set. A gestiona day runs the pending check or,
     * when none is pending, hands the configuration to the view; an active warning updates it
     * before the pending check; otherwise the current fragment is refreshed.
     */
    override fun handleConfigurationWarning(configuration: ConfigurationModel) {
        view.hideProgress()
        setConfiguration(configuration)
        when {
            configuration.findMaintenanceDay("portal") != null -> {
                doLogout()
            }
            configuration.findMaintenanceDay("gestiona") != null -> {
                if (configuration.findMaintenanceDay("gestiona") != null) {
                    if (checkPending) {
                        checkUserStored()
                        checkPending = false
                    } else {
                        view.dispatchConfiguration(configuration)
                    }
                }
            }
            configuration.isWarningActive() -> {
                updateActualWarning(configuration)

                checkUserIfPending()
            }
            else -> {
                checkUserIfPending()
                view.notifyFragmentRefresh()
            }
        }
    }

    fun onConfigurationSaved(configuration: ConfigurationModel) {
        if (configuration.isWarningActive()) {
            updateActualWarning(configuration)
        }
    }

    fun updateConfiguration(configurationModel: ConfigurationModel?) {
        setConfiguration(configurationModel)
    }

    private fun checkUserStored() {
        execute(
            userLoggedInteractor,
            ::onUserStoredSuccess
        )
    }

    private fun getMenuManagement() {
        // Enabled before execute so the configuration is fetched.
        getConfigurationInteractor.setEnabled(true)

        execute(
            getConfigurationInteractor,
            ::getMenuSuccess,
            noConnection = ::onCheckUpdateError,
            onApiError = ::onApiError,
            genericError = ::onCheckUpdateError,
            sessionExpired = ::onCheckUpdateError
        )
    }

    /**
     * Update failures still run a pending check, so a manage-tab request is not left without an
     * answer.
     */
    override fun onCheckUpdateError() {
        checkUserIfPending()
    }

    override fun onApiError(errorDescription: String, data: Any?) {
    }

    override fun onApiErrorUpdate(errorDescription: String, data: Any?) {
        checkUserIfPending()
    }

    /**
     * Only generic errors are handled; they fall back to the home fragment through
     * genericErrorGetSellerUser.
     */
    fun getSellerUser() {
        execute(
            sellerUserInteractor,
            ::successGetSellerUser,
            genericError = ::genericErrorGetSellerUser
        )
    }

    /**
     * Uses the same maintenance-day rule as onUserStoredSuccess to choose between the configured
     * and plain home fragment.
     */
    private fun genericErrorGetSellerUser() {
        view.hideProgress()

        val configuration = getConfiguration()?.let {
            if (it.findMaintenanceDay("portal") != null ||
                it.findMaintenanceDay("gestiona") != null) {
                it
            } else null
        }

        view.showHomeFragment(configuration)
    }

    /**
     * Called when the common zone tab opens; it records the common zone screen.
     */
    fun trackManagementOpen() {
        tracking.trackCommonZoneScreen()
    }
}

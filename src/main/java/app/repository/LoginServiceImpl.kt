/*
 * Handles the main portal login by reading and writing credentials, cookies and user data on the
 * shared SessionManager and calling the login and login-info endpoints through apiServiceMW.
 * loginUser and refreshSession both post a LoginRequest and store the mapped UserLogin and user
 * code. refreshSession reuses the saved NIF and pass, so those must be filled before it is called.
 * The remember-me string, checked in saveUserName, saveUser and clearSession, decides whether the
 * management password and login data survive.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.SessionApi
import app.domain.request.LoginCredentials
import app.mapper.toUserLogin
import app.mapper.toLoginInfoModel
import es.valrelor.portalonce.data.api.model.login.LoginInfoResponse
import es.valrelor.portalonce.data.api.model.login.LoginRequest
import es.valrelor.portalonce.data.api.model.login.LoginResponse
import es.valrelor.portalonce.domain.model.LoginInfoModel
import es.valrelor.portalonce.domain.model.LoginManagementModel
import es.valrelor.portalonce.domain.model.UserLogin
import es.valrelor.portalonce.domain.model.result.LoginResult
import es.valrelor.portalonce.domain.model.result.LogoutResult

class LoginServiceImpl(sessionManager: SessionManager, apiServiceMW: PortalApi)
    : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiServiceMW), SessionApi {

    override fun saveSecret(pass: String) {
        sessionManager.pass = pass
    }

    /**
     * Any value other than "true" also drops the stored management password, so turning
     * remember-me off forgets it at once.
     */
    override fun saveUserName(rememberMe: String) {
        sessionManager.rememberMe = rememberMe
        if (sessionManager.rememberMe != "true") {
            sessionManager.clearPassManagement()
        }
    }

    override fun isSessionActive (): Boolean =
            (sessionManager.nif != "" && sessionManager.pass != "")

    override fun loginUser(login: LoginCredentials): UserLogin {
        // Logging in as a different user than the stored NIF discards the management password kept
        // for the previous NIF. This happens before the request, so it is dropped even if the
        // login then fails.
        if (sessionManager.nif != login.username) {
            sessionManager.clearPassManagement()
        }
        val request = LoginRequest(login.username, login.password)
        val loginResponse = executeCall(apiServiceMW.login(request)).body() as LoginResponse
        // The response is mapped once for each use. userLogin, the user code and the returned
        // value each come from a separate toUserLogin call on the same response.
        sessionManager.userLogin = loginResponse.toUserLogin()
        sessionManager.setUserCode(loginResponse.toUserLogin())
        return loginResponse.toUserLogin()
    }

    override fun getLoginResult(): LoginResult {
        sessionManager.logout()
        return LoginResult(true)
    }

    override fun clearSession(): LogoutResult {
        sessionManager.clearCookies()
        sessionManager.clearCookiesManagement()
        // Both kinds of cookies are always cleared. The stored login data and management password
        // are kept only when remember-me is exactly "true".
        if (sessionManager.rememberMe != "true") {
            clearLoginData()
            sessionManager.clearPassManagement()
        }
        return LogoutResult(true)
    }

    override fun isRemembered(): Boolean {
        return sessionManager.rememberMe == "true"
    }

    override fun saveUser(login: LoginCredentials) {
        sessionManager.saveCredentials(login.username, login.password, login.rememberMe)
        // The check runs after saveCredentials, so it sees whatever NIF and remember-me values
        // that call left in the session.
        if (sessionManager.nif != login.username || sessionManager.rememberMe != "true") {
            sessionManager.clearPassManagement()
        }
    }

    override fun getLoginInfo(): LoginInfoModel {
        val loginInfoResponse = executeCall(apiServiceMW.getLoginInfo()).body() as LoginInfoResponse
        return loginInfoResponse.toLoginInfoModel()
    }

    /**
     * Returns the whole first cookie string containing "ac=" with every double quote removed, not
     * just the part after "ac=". An empty string is returned when no cookie matches.
     */
    override fun getStoredUserName(): String {
        var userStored: String? = null
        sessionManager.cookies.find {
            it.contains("ac=")
        }?.let {
            userStored = it
        }
        return userStored?.replace("\"", "") ?: ""
    }

    override fun getLastLoginResult(): LoginResult {
        return LoginResult(sessionManager.hasCookies())
    }

    override fun clearUser() {
        sessionManager.clearVoucherReturn()
    }

    override fun refreshSession() {
        // Cookies are cleared before the request is made. The user code and userLogin are replaced
        // only after the response has been received and cast.
        sessionManager.clearCookies()
        val request = LoginRequest(sessionManager.nif, sessionManager.pass)
        val loginResponse = executeCall(apiServiceMW.login(request)).body() as LoginResponse
        sessionManager.setUserCode(loginResponse.toUserLogin())
        sessionManager.userLogin = loginResponse.toUserLogin()
    }

    override fun getUserLogin(): UserLogin = sessionManager.userLogin

    override fun clearLoginData() {
        sessionManager.clearSession()
    }

    /**
     * Returns the session's voucherReturn, the same value clearUser clears. Null means nothing is
     * stored.
     */
    override fun getLoginManagementState(): LoginManagementModel? {
        return sessionManager.voucherReturn
    }

    override fun getStoredNif(): String = sessionManager.nif

    override fun clearSecrets() {
        sessionManager.clearCookies()
    }
}

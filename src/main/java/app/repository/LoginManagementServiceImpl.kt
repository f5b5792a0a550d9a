/*
 * Keeps a second, "management" login on top of the shared SessionManager. It reads the stored NIF,
 * management password and remember-me flag to decide whether that login exists. It calls the
 * remote loginManagement endpoint to get a LoginManagementModel, then writes the model, and
 * sometimes the password, back into the session. refreshLogin replays the stored password, while
 * loginWithToken tries a new one. Both skip storing when the response's validation message carries
 * id "2". logout, login and getLoginManagement send no request and only touch or read session
 * state.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.LoginApi
import app.mapper.toErteLoanAvailableResult
import app.mapper.toLoginManagementModel
import es.valrelor.portalonce.data.api.model.loan.ErteLoanAvailableResponse
import es.valrelor.portalonce.data.api.model.login.LoginManagementResponse
import es.valrelor.portalonce.domain.model.LoginManagementModel
import es.valrelor.portalonce.domain.model.result.ErteLoanAvailableResult
import es.valrelor.portalonce.domain.model.result.LoginResult
import es.valrelor.portalonce.domain.model.result.LogoutResult
import es.valrelor.portalonce.domain.model.result.SellerUserResult

class LoginManagementServiceImpl(sessionManager: SessionManager, apiService: PortalApi):
    BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), LoginApi {

    /**
     * All three conditions must hold. rememberMe is compared as the exact string "true", so any
     * other value, including "TRUE", counts as not logged in.
     */
    override fun isLoggedIn(): Boolean {
        return sessionManager.nif != "" && sessionManager.passManagement != "" && sessionManager.rememberMe == "true"
    }

    override fun logout(): LogoutResult {
        sessionManager.clearCookiesManagement()
        return LogoutResult(true)
    }

    override fun getLoginManagement() : LoginManagementModel {
        return sessionManager.userData
    }

    /**
     * No request is made here: the result only reports whether management cookies are already held
     * in the session.
     */
    override fun login(): LoginResult {
        return LoginResult(sessionManager.hasCookiesManagement())
    }

    override fun refreshLogin(): LoginManagementModel {
        val response = executeCall(apiServiceMW.loginManagement(sessionManager.nif, sessionManager.passManagement)).body() as LoginManagementResponse
        val loginManagementModel: LoginManagementModel = response.toLoginManagementModel()

        // A null validation message and any id other than "2" both store the model. With id "2"
        // the model is still returned, but the session keeps its previous management data.
        loginManagementModel.validateMessageLoginManagementModel?.let { validateLoginManagementModel ->
            if (validateLoginManagementModel.id != "2") {
                setLoginManagement(loginManagementModel)
            }
        } ?: setLoginManagement(loginManagementModel)

        return loginManagementModel
    }

    /**
     * Unlike the other remote calls here, this goes through the constructor's apiService argument
     * and keys the request by the session's userCode rather than the NIF.
     */
    override fun getErteLoanAvailable(): ErteLoanAvailableResult {
        val request = executeCall(apiService.getErteLoanAvailable(sessionManager.userCode)).body() as ErteLoanAvailableResponse
        return request.toErteLoanAvailableResult()
    }

    override fun loginWithToken(password: String): LoginManagementModel {
        val response = executeCall(apiServiceMW.loginManagement(sessionManager.nif, password)).body() as LoginManagementResponse
        val loginManagementModel: LoginManagementModel = response.toLoginManagementModel()

        // The password is saved only together with the model. A response with validation id "2"
        // therefore leaves the old management password in place for later refreshLogin calls.
        loginManagementModel.validateMessageLoginManagementModel?.let { validateLoginManagementModel ->
            if (validateLoginManagementModel.id != "2") {
                setPassManagement(password)
                setLoginManagement(loginManagementModel)
            }
        } ?: run {
            setPassManagement(password)
            setLoginManagement(loginManagementModel)
        }
        return loginManagementModel
    }

    override fun getSellerUser(): SellerUserResult = SellerUserResult(sessionManager.status == "S")

    private fun setPassManagement(password: String) {
        sessionManager.passManagement = password
    }

    private fun setLoginManagement(loginManagementModel: LoginManagementModel) {
        sessionManager.setLoginManagement(loginManagementModel)
    }
}

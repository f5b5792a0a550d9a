/*
 * Signs a user in with set credentials or, lacking them, refreshes the session, reporting success
 * as a LoginResult. The helpers read and write the session repository's saved user, remember flag
 * and login state; setCredentials should precede run.
 */
package app.interactors

import app.domain.repository.SessionApi
import app.domain.request.LoginCredentials
import es.valrelor.portalonce.data.exceptions.LoginFailException
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.LoginManagementModel
import es.valrelor.portalonce.domain.model.result.LoginResult

class LoginUser(private val repository: SessionApi) : Interactor() {

    private var remember = false
    private var userName = ""
    private var password = ""


    override suspend fun run(): LoginResult {
        var result = false
        try {
            // Credentials are used only when the trimmed user is non-empty and the password has a
            // non-space character; user "  " becomes "" and takes refreshSession.
            if(userName.isNotEmpty() && !password.isBlank()){
                val loginCredentials = LoginCredentials(userName, password, remember.toString())
                repository.clearSecrets()
                // A stored identifier that is null or differs from the new user clears the saved
                // user first.
                if (userName != getCurrentUser())
                    repository.clearUser()

                // The block runs only after loginUser returns, so a LoginFailException skips
                // clearing login data and saving the user.
                repository.loginUser(loginCredentials).run {
                    repository.clearLoginData()
                    repository.saveUser(loginCredentials)
                }

            } else repository.refreshSession()
            // LoginFailException leaves this false; other exceptions escape run.
            result = true
        } catch (exception: LoginFailException) { }
        return LoginResult(result)
    }

    fun isLoggedIn() = repository.isSessionActive()
    fun getSavedUser() = repository.getStoredUserName()
    fun getLoginManagement(): LoginManagementModel? = repository.getLoginManagementState()
    fun getCurrentUser(): String? = repository.getStoredNif()
    fun isRemembered(): Boolean = repository.isRemembered()
    fun setCredentials(user: String, password: String, userPreferences: Boolean) {
        this.userName = user.trim()
        this.password = password
        this.remember = userPreferences
    }
    fun setRemember(option: Boolean) = repository.saveUserName(option.toString())
}

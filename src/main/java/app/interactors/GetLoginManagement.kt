/*
 * Logs in either by refresh or with a set password, and on SessionExpiredException returns a
 * LoginManagementModel built from false, empty strings and nulls instead of throwing.
 */
package app.interactors

import app.domain.repository.LoginApi
import es.valrelor.portalonce.data.exceptions.SessionExpiredException
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.LoginManagementModel

class GetLoginManagement(
        private val repository: LoginApi
) : Interactor() {

    private var password = ""

    override suspend fun run() = try {
        // A blank password, including the default empty one, means refreshLogin; any other value
        // goes to loginWithToken.
        if (password.isBlank()) repository.refreshLogin()
        else repository.loginWithToken(password)
    } catch (exception: SessionExpiredException){ LoginManagementModel(false, "", "", "", "", "", "", null, null)}

    fun isRemembered() = repository.isLoggedIn()
    fun setPassword(password: String) {this.password = password}
}

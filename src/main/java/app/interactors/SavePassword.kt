/*
 * Saves the password set through setPassword with the repository's saveSecret and reports a
 * LoginResult that is true unless a LoginFailException occurs, which is swallowed; other
 * exceptions escape run.
 */
package app.interactors

import app.domain.repository.SessionApi
import es.valrelor.portalonce.data.exceptions.LoginFailException
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.result.LoginResult

class SavePassword(private val repository: SessionApi) : Interactor() {

    private var password = ""


    override suspend fun run(): LoginResult {
        var result = false
        try {
            repository.saveSecret(password)
            result = true
        } catch (exception: LoginFailException) { }
        return LoginResult(result)
    }

    fun setPassword(password: String) {
        this.password = password
    }
}

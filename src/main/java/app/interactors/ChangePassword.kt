/*
 * Holds an old password, a new password and its confirmation set by setPasswords, then on run
 * sends all three as a ClientDataRequest to SecureQuestionsApi.getDomainByClientData and returns
 * its DomainModel.
 */
package app.interactors

import app.domain.repository.SecureQuestionsApi
import app.domain.request.ClientDataRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class ChangePassword(private val repository: SecureQuestionsApi): Interactor() {
    private var oldPassword = ""
    private var newPassword = ""
    private var newPasswordConfirmation = ""

    /**
     * Until setPasswords is called all three fields are empty strings, and run sends them as they
     * are.
     */
    override suspend fun run(): DomainModel = repository.getDomainByClientData(ClientDataRequest(oldPassword, newPassword, newPasswordConfirmation))

    fun setPasswords(oldPassword: String, newPassword: String, newPasswordConfirmation: String) {
        this.oldPassword = oldPassword
        this.newPassword= newPassword
        this.newPasswordConfirmation = newPasswordConfirmation
    }
}

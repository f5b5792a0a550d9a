/*
 * Gathers the current and new password, a security question and answer, and a token through
 * setRecoveryParams. On run it builds a RecoverPasswordRequest from the four credential values
 * using named arguments, so their order does not depend on that constructor's parameter order. It
 * then nests that request with the token in a SetQuestionPassRequest, sends it to
 * PassManagementApi.setQuestionPassManagement and returns the DomainModel.
 */
package app.interactors

import app.domain.repository.PassManagementApi
import app.domain.request.RecoverPasswordRequest
import app.domain.request.SetQuestionPassRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class RecoverPassword(private val managementPassMWRepository: PassManagementApi): Interactor() {
    private var actualPass: String = ""
    private var newPass: String = ""
    private var question: String = ""
    private var answer: String = ""
    private var unused: String = ""
    private var token: String = ""

    // The first request field is left at its default value
    override suspend fun run(): DomainModel = managementPassMWRepository.setQuestionPassManagement(SetQuestionPassRequest(
        RecoverPasswordRequest(question = question, answer = answer, actualPass = actualPass, newPass = newPass), token
    ))

    /**
     * The fields are only read when run is called, so this setter must come first; otherwise empty
     * strings are sent.
     */
    fun setRecoveryParams(actualPass: String, newPass: String, question: String, answer: String,
                          token: String) {
        this.answer = answer
        this.newPass = newPass
        this.actualPass = actualPass
        this.question = question
        this.token = token
    }
}

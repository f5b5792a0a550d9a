/*
 * Handles password change, secure question answers and the secure question list over
 * LaborPortalApi, with ApiErrorMapper in the base class. Each method sends one call through
 * executeCall and casts its body. Both update methods map a ModelResponse to a ModelResult.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.data.request.ApiErrorMapper
import app.domain.repository.SecureQuestionsApi
import app.domain.request.ClientDataRequest
import app.domain.request.DomainRequest
import app.mapper.toSecureQuestionsModel
import app.mapper.toModelResult
import es.valrelor.portalonce.data.api.model.ModelResponse
import es.valrelor.portalonce.data.api.model.securequestion.SecureQuestionsResponse
import es.valrelor.portalonce.domain.model.SecureQuestionsModel
import es.valrelor.portalonce.domain.model.result.ModelResult

class PasswordRepository(sessionManager: SessionManager, apiService: LaborPortalApi) : BaseRemoteDataSource(
    sessionManager,
    ApiErrorMapper(),
    apiService
), SecureQuestionsApi {

    /**
     * Forwards the current, new and confirmation passwords exactly as given. Nothing here checks
     * that the new and confirmation values match.
     */
    override fun getDomainByClientData(passwordModel: ClientDataRequest): ModelResult {
        val response = executeCall(apiService.changePassword(passwordModel.currentPassword, passwordModel.newPassword, passwordModel.confirmPassword))
        return (response.body() as ModelResponse).toModelResult()
    }

    override fun getDomainByParams(secureQuestionModel: DomainRequest): ModelResult {
        val response = executeCall(
            apiService.secureQuestion(
                secureQuestionModel.question,
                secureQuestionModel.answer
            )
        )
        return (response.body() as ModelResponse).toModelResult()
    }

    override fun getSecureQuestions(): SecureQuestionsModel {
        // Passes two empty strings rather than caller input, so every call sends the same request.
        val response = executeCall(apiService.getSecureQuestions("", ""))
        return (response.body() as SecureQuestionsResponse).toSecureQuestionsModel()
    }
}

/*
 * Implements the password-management calls for the logged-in user. It copies the username from the
 * session's userLogin into outgoing requests or call arguments, calls the matching apiServiceMW
 * endpoint, then casts the body to its response type and maps it to a domain model. Only
 * getSecureKeyHtmlTexts needs no user data.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.PassManagementApi
import app.domain.request.SetPassSendMethodRequest
import app.domain.request.SetQuestionPassRequest
import app.mapper.toModel
import app.mapper.toSecureKeyHtmlTextsModel
import app.mapper.toUserPassDataManagementModel
import es.valrelor.portalonce.data.api.model.passwordmanagement.GetHtmlSecureKeyTextsResponse
import es.valrelor.portalonce.data.api.model.passwordmanagement.GetUserDataManagementPassResponse
import es.valrelor.portalonce.data.api.model.passwordmanagement.SetDataUserManagementResponse
import es.valrelor.portalonce.data.api.model.passwordmanagement.SetPassSendMethodResponse
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel
import es.valrelor.portalonce.domain.model.SetPassSendMethodModel
import es.valrelor.portalonce.domain.model.SetQuestionPassManagementModel
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel

class PasswordServiceImpl(sessionManager: SessionManager, apiService: PortalApi):
        BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), PassManagementApi {

    override fun setQuestionPassManagement(requestData: SetQuestionPassRequest): SetQuestionPassManagementModel {
        // The caller's request object is changed in place: any username it already carries is
        // overwritten with the session user before sending.
        requestData.user.username = sessionManager.userLogin.username
        val response = executeCall(apiServiceMW.setSecurityQuestion(requestData)).body() as SetDataUserManagementResponse
        return response.toModel()
    }

    override fun getSecureKeyHtmlTexts(): SecureKeyHtmlTextsModel {
        val response = executeCall(apiServiceMW.getSecureKeyTexts()).body() as GetHtmlSecureKeyTextsResponse
        return response.toSecureKeyHtmlTextsModel()
    }

    override fun getUserPassData(token: String): UserPassDataManagementModel {
        // The token is passed through unchanged next to the session username. No check is made
        // that a user is stored.
        val response = executeCall(apiServiceMW.getUserData(sessionManager.userLogin.username, token)).body() as GetUserDataManagementPassResponse
        return response.toUserPassDataManagementModel()
    }

    override fun setPassSendMethod(requestData: SetPassSendMethodRequest): SetPassSendMethodModel {
        // This is the same in-place overwrite as in setQuestionPassManagement, but done through a
        // setter on the request rather than a nested user field.
        requestData.setUsername(sessionManager.userLogin.username)
        val response = executeCall(apiServiceMW.setPassSendMethod(requestData)).body() as SetPassSendMethodResponse
        return response.toModel()
    }
}

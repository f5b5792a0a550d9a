/*
 * Sends a password change to the remote API and reports the outcome as a flow of PortalResource
 * values. When the flow is collected, it emits either the mapped API response or an error built
 * from whatever exception was thrown.
 */
package es.valrelor.passwordmanager.features.resetforgetpass.data

import y0.ApiService
import domain.PasswordPortalModel
import errors.ErrorMapper
import es.valrelor.passwordmanager.features.blockeduserportal.data.model.extension.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.network.mapper.map
import repository.ChangePasswordRepository
import resource.PortalResource

class ResetForgetPassDataRepository(private val apiService: ApiService) : ChangePasswordRepository {
    override fun changePassword(
        birthday: String?,
        actualPass: String,
        newPass: String,
        user: String,
        question: String?,
        answer: String?
    ): Flow<PortalResource<PasswordPortalModel>> = flow {
        // The request runs only when the flow is collected, and again on each new collection.
        // Nothing is sent when changePassword itself is called.
        val response = apiService.updatePassword(
            "",
            username = user,
            birthday = birthday,
            validadpassword = actualPass,
            openpassword = newPass,
            answer = answer,
            question = question

        )
        emit(response.map { response -> response.toDomain() })
    }.catch {
        emit(ErrorMapper.create(it))
    }

}

/*
 * Remote source that turns two ApiService calls into flows of PortalResource: one fetches a user's
 * questions and the other updates a portal password. Each flow emits one mapped response. Any
 * exception from the call or the mapping is caught and emitted as an ErrorMapper result, so the
 * flow does not end with an error.
 */
package es.valrelor.passwordmanager.features.portalchangepassword.data

import y0.ApiService
import errors.ErrorMapper
import es.valrelor.passwordmanager.features.blockeduserportal.data.model.extension.toDomain
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.extension.toDomain
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.network.mapper.map
import domain.PasswordPortalModel as UpdatePasswordPortalModel
import app.bravelix.data.BraveLixRemoteSource
import resource.PortalResource

class PortalChangePasswordDataRepository(
    private val apiService: ApiService,
) :
    BraveLixRemoteSource {
    override fun fetchPortalModelById(user: String): Flow<PortalResource<DataBraveLixModel>> =
        flow {
                val response = apiService.getQuestions(
                    user
                )
                emit(response.map { response -> response.toDomain() })
            }
            .catch {
                emit(ErrorMapper.create(it))
            }

    override fun fetchPortalDataByCredentials(
        actualPass: String,
        newPass: String,
        user: String,
        cookie: String,
        question: String?,
        answer: String?
    ): Flow<PortalResource<UpdatePasswordPortalModel>> =
        flow {
            // The cookie goes first and the third argument is always null. question and answer are
            // passed through as given, including null.
            val response = apiService.updatePassword(
                cookie,
                user,
                null,
                actualPass,
                newPass,
                question,
                answer
            )
            emit(response.map { response -> response.toDomain() })
        }
            .catch {
                emit(ErrorMapper.create(it))
            }
}

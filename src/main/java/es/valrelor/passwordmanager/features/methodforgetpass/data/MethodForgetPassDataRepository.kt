/*
 * Implements a BraveLix data source that posts a change-password-method request and exposes the
 * outcome as a flow of PortalResource. The request is built, sent and its response mapped to the
 * domain model inside a cold flow, so nothing happens until it is collected. Any exception in
 * those steps is turned into an error resource by ErrorMapper.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.data

import y0.ApiService
import app.bravelix.domain.BraveLixDataSource
import errors.ErrorMapper
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.ChangePasswordMethodResponse
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.ChangePasswordRequest
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.extension.toDomain
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.network.mapper.map
import resource.PortalResource
import retrofit2.Response

class MethodForgetPassDataRepository(private val apiService: ApiService) :
    BraveLixDataSource {

    override fun fetchPortalModel(
        user: String,
        birthday: String,
        method: String
    ): Flow<PortalResource<DataBraveLixModel>> {
        // A cold flow: each collector starts its own request.
        return flow {
            val request = ChangePasswordRequest(
                user = user,
                birthday = birthday,
                method = method.lowercase()
            )
            val response: Response<ChangePasswordMethodResponse> = apiService.changePasswordMethod(request)
            // Converts a response body to DataBraveLixModel; the map extension applies it to the
            // Retrofit response.
            val mapToEntityModeler: (ChangePasswordMethodResponse) -> DataBraveLixModel = { it.toDomain() }
            emit(response.map(mapToEntityModeler))
        }.catch { e ->
            emit(ErrorMapper.create(e))
        }
    }

}

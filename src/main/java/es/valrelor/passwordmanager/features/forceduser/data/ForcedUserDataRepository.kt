/*
 * Fetches the change-password method for a user through the API service as a cold Flow. It maps
 * the response to the domain model and turns any thrown error into an error resource through
 * ErrorMapper.
 */
package es.valrelor.passwordmanager.features.forceduser.data

import y0.ApiService
import errors.ErrorMapper
import app.network.mapper.map
import resource.PortalResource
import repository.ForcedUserRepository
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.ChangePasswordMethodResponse
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.extension.toDomain
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ForcedUserDataRepository(
    private val apiService: ApiService
) : ForcedUserRepository {
    override fun fetchDataBraveLix(user: String): Flow<PortalResource<DataBraveLixModel>> =
        flow {
            // This runs only on collection, so each collection makes a new API call.
            val result = apiService.getChangePasswordMethod(user)
            emit(result.map { response: ChangePasswordMethodResponse -> response.toDomain() })
        }.catch { error ->
            emit(ErrorMapper.create(error))
        }
}

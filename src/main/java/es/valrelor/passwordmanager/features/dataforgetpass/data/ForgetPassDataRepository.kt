/*
 * Fetches portal recovery data for a user and birthday as a cold Flow that emits one
 * PortalResource per collection, mapping the response to the domain model.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.data

import y0.ApiService
import errors.ErrorMapper
import app.network.mapper.map
import resource.PortalResource
import es.valrelor.passwordmanager.features.dataforgetpass.data.model.toDomain
import es.valrelor.passwordmanager.features.dataforgetpass.domain.ForgetPassRepository
import es.valrelor.passwordmanager.features.dataforgetpass.domain.model.PersonalDataBraveLixModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ForgetPassDataRepository(private val apiService: ApiService) : ForgetPassRepository {
    override fun changePasswordDataPortal(
        user: String,
        birthday: String
    ): Flow<PortalResource<PersonalDataBraveLixModel>> = flow {
        val response = apiService.changePasswordDataPortal(user, birthday)
        emit(response.map { it.toDomain() })
    }.catch { e ->
        emit(ErrorMapper.create(e))
    }
}

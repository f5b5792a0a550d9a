/*
 * Fetches a user's unlock questions from the API service as a cold flow, which emits one resource
 * per collection. The response is mapped to the domain model on success, or turned into an error
 * resource by ErrorMapper on failure.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.data

import datasource.DataSource
import domain.QuestionsUnlockUser
import errors.ErrorMapper
import es.valrelor.passwordmanager.features.blockeduserportal.data.model.extension.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import y0.ApiService
import resource.PortalResource
import app.network.mapper.map

class ChangeBraveLixDataRepository(
    private val apiService: ApiService,
) : DataSource {

    override fun getQuestionsUnlockUser(
        user: String,
    ): Flow<PortalResource<QuestionsUnlockUser>> {
        // The API call happens only when the flow is collected, and it is repeated on every new
        // collection.
        return flow {
            val questionsData = apiService.getQuestionsUnlockUser(user)
            emit(questionsData.map { response -> response.toDomain() })
        }.catch { e ->
            // Any failure while fetching or mapping is emitted as an error resource.
            emit(ErrorMapper.create(e))
        }
    }
}

/*
 * Submits a user's answer to a security question to the API to unlock that user, as a cold Flow
 * that emits one PortalResource when collected. Any exception upstream is caught, passed to
 * ErrorMapper.create, and its result is emitted instead.
 */
package es.valrelor.passwordmanager.features.questionforgetpass.data

import app.network.mapper.map
import errors.ErrorMapper
import resource.PortalResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import p1.QuestionForgetPassRepository
import y0.ApiService

internal class QuestionForgetPassDataRepository(
    private val apiService: ApiService
) : QuestionForgetPassRepository {

    override fun setAnswerUnlockUser(user: String, answer: String): Flow<PortalResource<Unit>> =
        flow<PortalResource<Unit>> {
            // The answer is uppercased without regard to locale, so "blue" and "Blue" send the
            // same value.
            val request = QuestionForgetRequest(
                user = user,
                answer = answer.uppercase()
            )
            val apiRes = apiService.setAnswerUnlockUser(request)
            val unlockUserRes = apiRes.map {
                // nothing to do
            }
            emit(unlockUserRes)
        }.catch { e -> emit(ErrorMapper.create(e)) }
}

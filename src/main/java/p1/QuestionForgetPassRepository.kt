/*
 * The result arrives as a Flow of PortalResource: Success with Unit when done, or ErrorResource
 * carrying the PortalError.
 */
package p1

import kotlinx.coroutines.flow.Flow
import resource.PortalResource

interface QuestionForgetPassRepository {
    /** Unblocks [user] with the answer to the security question. */
    fun setAnswerUnlockUser(user: String, answer: String): Flow<PortalResource<Unit>>
}

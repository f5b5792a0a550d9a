/*
 * Emits the outcome as a Flow of PortalResource holding a PasswordPortalModel on success. The
 * birthday, question and answer may be null; the user and both passwords may not.
 */
package repository

import domain.PasswordPortalModel
import kotlinx.coroutines.flow.Flow
import resource.PortalResource

interface ChangePasswordRepository {
    /** Replaces the provisional password [actualPass] of [user] with [newPass]. */
    fun changePassword(
        birthday: String?,
        actualPass: String,
        newPass: String,
        user: String,
        question: String?,
        answer: String?
    ): Flow<PortalResource<PasswordPortalModel>>
}

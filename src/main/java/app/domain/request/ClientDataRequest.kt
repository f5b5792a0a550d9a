package app.domain.request

/**
 * Password change: current password, new password and its confirmation, in that order.
 */
data class ClientDataRequest(
    val currentPassword: String,
    val newPassword: String,
    val confirmPassword: String
)

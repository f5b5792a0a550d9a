package app.domain.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the set-security-question call: the user's data and the validation token.
 */
data class SetQuestionPassRequest(
    @SerializedName("Usuario") val user: RecoverPasswordRequest,
    @SerializedName("Token") val token: String
)

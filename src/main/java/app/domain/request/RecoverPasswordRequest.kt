package app.domain.request

import com.google.gson.annotations.SerializedName

/**
 * username is filled in by the repository from the session before sending.
 */
data class RecoverPasswordRequest(
    @SerializedName("Usuario") var username: String = "",
    @SerializedName("Pregunta") val question: String,
    @SerializedName("Respuesta") val answer: String,
    @SerializedName("PasswordActual") val actualPass: String,
    @SerializedName("PasswordNueva") val newPass: String
)

/*
 * Gson body whose fields go out under the server key names given by SerializedName.
 */
package app.domain.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the set-send-method call. The user name is not a constructor argument: the repository
 * sets it from the session through setUsername.
 */
data class SetPassSendMethodRequest(
    @SerializedName("Nif") val nif: String,
    @SerializedName("TelefonoMovil") val phoneMobile: String,
    @SerializedName("Email") val email: String,
    @SerializedName("Token") val token: String,
    @SerializedName("Apellido1") val firstName: String,
    @SerializedName("Apellido2") val secondName: String,
    @SerializedName("Nombre") val name: String,
    @SerializedName("Metodo") val method: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; Gson still writes it
     * as Usuario.
     */
    @SerializedName("Usuario")
    private var username: String = ""

    /**
     * If this is never called, Usuario is sent empty.
     */
    fun setUsername(username: String) {
        this.username = username
    }
}

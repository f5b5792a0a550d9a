/*
 * Maps a login reply with capitalised JSON keys to nullable strings, nesting the user record under
 * "Usuario" as UsuarioResponse.
 */
package es.valrelor.portalonce.data.api.model.login

import com.google.gson.annotations.SerializedName

data class LoginManagementResponse(
    @SerializedName("Antiguedad") val antiguedad: String? = null,
    @SerializedName("Centro") val centro: String? = null,
    @SerializedName("Response") val response: String? = null,
    @SerializedName("TipoUsuario") val tipoUsuario: String? = null,
    @SerializedName("Usuario") val usuario: UsuarioResponse? = null
)

/*
 * Maps a login reply to nullable strings; since every parameter defaults to null, keys absent from
 * the JSON stay null.
 */
package es.valrelor.portalonce.data.api.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("username") val username: String? = null,
    @SerializedName("fullname") val fullname: String? = null,
    @SerializedName("codigo_unico") val uniqueCode: String? = null,
    @SerializedName("lefttries") val lefttries: String? = null
)

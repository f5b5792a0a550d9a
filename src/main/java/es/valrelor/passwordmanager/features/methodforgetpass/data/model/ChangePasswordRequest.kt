/*
 * Gson request body for a password change, sent under the JSON keys userid, birthdate and
 * sendmethod.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.data.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("userid")
    val user: String,
    @SerializedName("birthdate")
    val birthday: String,
    @SerializedName("sendmethod")
    val method: String
)

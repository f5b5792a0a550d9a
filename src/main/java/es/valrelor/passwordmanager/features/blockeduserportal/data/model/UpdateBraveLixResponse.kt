/*
 * Gson model with an optional user object under the key user, which is null when absent.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.data.model

import com.google.gson.annotations.SerializedName

data class UpdateBraveLixResponse (
        @SerializedName("user")
        val user: UserUpdatePassword?
)

/*
 * Gson body for a server error, where JSON "msg" maps to error.
 */
package es.valrelor.passwordmanager.core.data.api.model

import com.google.gson.annotations.SerializedName

class ServerErrorMW(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("msg")
        val error: String? = null
)

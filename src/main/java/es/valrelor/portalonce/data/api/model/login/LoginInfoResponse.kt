/*
 * Holds a reply whose single JSON field, "text", may be null.
 */
package es.valrelor.portalonce.data.api.model.login

import com.google.gson.annotations.SerializedName

data class LoginInfoResponse(
    @SerializedName("text") val text: String? = null
)

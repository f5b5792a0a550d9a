/*
 * Gson model for one selector option, pairing a code with a name.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

data class SelectorItemResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)

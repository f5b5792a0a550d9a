/*
 * Gson error model with a nullable numeric id and message text.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

data class ErrorErteData(
    @SerializedName("IdError") val idError: Int? = null,
    @SerializedName("MsgError") val msgError: String?
)

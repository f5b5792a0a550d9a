/*
 * Gson model that wraps an optional error object read from the "Error" key.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("Error") val error: ErrorErteData? = null
)

/*
 * Gson model that wraps an error object, declared non-null, under the "Error" key.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

data class ErrorMsgResponse(
    @SerializedName("Error")
    val error: ErrorMsgData
)

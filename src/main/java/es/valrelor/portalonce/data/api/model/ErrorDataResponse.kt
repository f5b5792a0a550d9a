/*
 * Gson model that holds an optional error read from the "ListaMensajes" key.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

data class ErrorDataResponse(
    @SerializedName("ListaMensajes") val error: ErrorMsgData? = null
)

/*
 * Gson model of the card reply, with codes under tarjeta and an optional Error beside them.
 */
package es.valrelor.portalonce.data.api.model.oncecard

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class OnceCardResponse (
    @SerializedName("tarjeta") val data: Data,
    @SerializedName("Error") val error: Error?,
)

/*
 * Holds the OK flag and the Error object that the server returns after a send method is set.
 */
package es.valrelor.portalonce.data.api.model.passwordmanagement

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorStringData

/**
 * ok defaults to true when built in Kotlin, and error has no default.
 */
data class SetPassSendMethodResponse(@SerializedName("OK") val ok: Boolean = true,
                                     @SerializedName("Error") val error: ErrorStringData
)

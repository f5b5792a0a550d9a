/*
 * Maps one JSON object with a string per notification channel (email, messaging, push, TPV) plus
 * an Error, all nullable.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class NotificationResponse(
    @SerializedName("Correo") val email: String?,
    @SerializedName("Error") val error: Error?,
    @SerializedName("Mensajeria") val sms: String?,
    @SerializedName("Push") val push: String?,
    @SerializedName("TPV") val tpv: String?
)

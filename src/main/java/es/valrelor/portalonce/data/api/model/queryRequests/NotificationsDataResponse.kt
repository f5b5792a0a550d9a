/*
 * Wraps the NotificationResponse found under the JSON key "Notificaciones".
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class NotificationsDataResponse(
    @SerializedName("Notificaciones") val notifications: NotificationResponse?,
)

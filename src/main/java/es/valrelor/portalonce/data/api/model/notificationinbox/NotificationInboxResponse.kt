/*
 * Gson model of the notification inbox reply; data stays null when the key is missing.
 */
package es.valrelor.portalonce.data.api.model.notificationinbox

import com.google.gson.annotations.SerializedName

class NotificationInboxResponse (
    @SerializedName("data")
    val data: List<NotificationResponse>? = null,
)

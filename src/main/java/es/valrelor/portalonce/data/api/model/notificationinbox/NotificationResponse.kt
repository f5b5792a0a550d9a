/*
 * Gson model of one notification, with JSON alert read into title and dateTime into date.
 */
package es.valrelor.portalonce.data.api.model.notificationinbox

import com.google.gson.annotations.SerializedName

data class NotificationResponse (
    @SerializedName("alert")
    val title: String? = "",
    @SerializedName("dateTime")
    val date: String? = ""
)

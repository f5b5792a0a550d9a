/*
 * Gson reads one maintenance day, with its time window and the alert shown to the user.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class DayMaintenanceResponse(
    @SerializedName("date") val day: String,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("alertTitle") val alertTitle: String,
    @SerializedName("alertMessage") val alertMessage: String
)

/*
 * Holds a maintenance warning parsed from JSON by Gson: a required message, plus optional start
 * and end date and hour strings.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class WarningMaintenanceResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("startHour")
    val startHour: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("endHour")
    val endHour: String?
)

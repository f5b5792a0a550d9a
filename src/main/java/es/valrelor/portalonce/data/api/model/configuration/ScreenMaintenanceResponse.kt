/*
 * Ties a screen name to its own list of maintenance days.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class ScreenMaintenanceResponse (
    @SerializedName("screen") val screen : String,
    @SerializedName("days") val days : List<DayMaintenanceResponse>
)

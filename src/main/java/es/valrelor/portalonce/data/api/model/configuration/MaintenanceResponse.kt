/*
 * Wraps a plain list of maintenance days, with no screen name.
 */
package es.valrelor.portalonce.data.api.model.configuration

import com.google.gson.annotations.SerializedName

data class MaintenanceResponse (
    @SerializedName("days") val days : List<DayMaintenanceResponse>
)

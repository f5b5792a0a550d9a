/*
 * Open base for request details, mapping start and end dates and hours, observations and attached
 * documentation from JSON.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Open so DetailAuthorizationRequestResponse can inherit these fields.
 */
open class DetailRequestResponse (
    @SerializedName("FechaInicio") val startDate: String? = "",
    @SerializedName("FechaFin") val endDate: String? = "",
    @SerializedName("Observaciones") val observations: String? = "",
    @SerializedName("DocumentacionAdjunta")val documentation: String? = "",
    @SerializedName("HoraInicio")val startHour: String? = "",
    @SerializedName("HoraFin")val endHour: String? = ""
)

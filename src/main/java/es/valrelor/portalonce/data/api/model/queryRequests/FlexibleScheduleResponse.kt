/*
 * Holds a flexible schedule request's observations and date range, each a nullable string
 * defaulting to empty.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

class FlexibleScheduleResponse(
    @SerializedName("Observaciones") val observations: String? = "",
    @SerializedName("FechaInicio") val startDate: String? = "",
    @SerializedName("FechaFin")val endDate: String? = ""
)

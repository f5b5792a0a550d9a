/*
 * Holds leave request dates, observations and attached documentation, using the same keys as
 * DetailRequestResponse's first four fields without extending it.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

class DetailLeaveRequestResponse(
    @SerializedName("FechaInicio") val startDate: String? = "",
    @SerializedName("FechaFin") val endDate: String? = "",
    @SerializedName("Observaciones") val observations: String? = "",
    @SerializedName("DocumentacionAdjunta")val documentation: String? = ""
)

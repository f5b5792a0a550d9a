/*
 * Gson model for one incident row, mapping the service's Spanish keys.
 */
package es.valrelor.portalonce.data.api.model.incidents

import com.google.gson.annotations.SerializedName

data class IncidentsResponse(
        @SerializedName("DescripcionIncidencia")
        val incidentDescription: String? = "",
        @SerializedName("DenominacionTipoDia")
        val denominationTypeDay: String? = "",
        @SerializedName("CTDia")
        val numberDays: String? = "",
        @SerializedName("CTMin")
        val min: String? = "",
        @SerializedName("FechaInicio")
        val startDate: String? = "",
        @SerializedName("FechaFin")
        val endDate: String? = ""
)

/*
 * Gson model for one row of the training history, mapping the service's Spanish JSON keys to
 * English properties.
 */
package es.valrelor.portalonce.data.api.model.formativehistory

import com.google.gson.annotations.SerializedName

data class FormativeHistoryResponse(
        @SerializedName("DescFomacion")
        val formativeDescription: String? = "",
        @SerializedName("TipoEstancia")
        val assistanceType: String? = "",
        @SerializedName("Horas")
        val hours: String? = "",
        @SerializedName("FechaInicio")
        val startDate: String? = "",
        @SerializedName("FechaFin")
        val endDate: String? = "",
        @SerializedName("IdDoc")
        val idDoc: String? = "",
        @SerializedName("NomFic")
        val nameFile: String? = ""
)

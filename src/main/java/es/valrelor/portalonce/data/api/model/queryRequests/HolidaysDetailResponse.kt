/*
 * Gson fills one holiday entry's type description, start and end dates and observations from their
 * JSON keys, keeping the dates as unparsed strings.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

class HolidaysDetailResponse (
    @SerializedName("TipoVacacionesDescripcion")
    val descriptionTypeHolidays: String? = "",
    @SerializedName("FechaInicio")
    val startDate: String?= "",
    @SerializedName("FechaFin")
    val endDate: String?= "",
    @SerializedName("Observaciones")
    val observations: String? = ""
)

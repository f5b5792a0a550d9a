/*
 * Holds one holiday request's details as Gson maps them from JSON: the request's code, type, date,
 * status, observations and year, plus three separate from/to date pairs.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to empty, and the dates stay unparsed text, so
 * parsing and range checks happen wherever callers read them.
 */
data class HolidaysDetialNoVendorDataResponse(
    @SerializedName("CodSolicitud")
    val codeQuery: String? = "",
    @SerializedName("TipoSolicitud")
    val typeQuery: String? = "",
    @SerializedName("FechaSolicitud")
    val dateQuery: String? = "",
    @SerializedName("EstadoSolicitud")
    val statusQuery: String? = "",
    @SerializedName("Observaciones")
    val observations: String? = "",
    @SerializedName("anio")
    val year: String? = "",
    @SerializedName("FechaDesde1")
    val dateFrom1: String? = "",
    @SerializedName("FechaHasta1")
    val dateTo1: String? = "",
    @SerializedName("FechaDesde2")
    val dateFrom2: String? = "",
    @SerializedName("FechaHasta2")
    val dateTo2: String? = "",
    @SerializedName("FechaDesde3")
    val dateFrom3: String? = "",
    @SerializedName("FechaHasta3")
    val dateTo3: String? = ""
)

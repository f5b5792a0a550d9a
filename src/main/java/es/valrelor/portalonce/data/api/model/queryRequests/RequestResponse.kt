/*
 * Holds one request entry as Gson reads it from the ListaSolicitudes array, with every field,
 * including the date and year, kept as text.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; keys missing from the
 * JSON stay empty strings, while explicit JSON nulls become null.
 */
data class RequestResponse (
    @SerializedName("TipoSolicitudDesc")
    val requestType: String? = "",
    @SerializedName("TipoSolicitud")
    val acronymType: String? = "",
    @SerializedName("CodSolicitud")
    val requestCode: String? = "",
    @SerializedName("FechaSolicitudDate")
    val requestDate: String? = "",
    @SerializedName("EstadoSolicitud")
    val requestStatus: String? = "",
    @SerializedName("Anio")
    val requestYear: String? = ""
)

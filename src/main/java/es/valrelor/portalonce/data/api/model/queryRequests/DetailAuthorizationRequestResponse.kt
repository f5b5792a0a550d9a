/*
 * Carries up to five day-and-hour pairs for an authorization request.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Only the first pair is non-null; subclassing DetailRequestResponse adds its start, end,
 * observation, document and hour fields.
 */
class DetailAuthorizationRequestResponse(
    @SerializedName("Dia1") val date1: String,
    @SerializedName("Hora1") val hourMinute1: String,
    @SerializedName("Dia2") val date2: String?,
    @SerializedName("Hora2") val hourMinute2: String?,
    @SerializedName("Dia3") val date3: String?,
    @SerializedName("Hora3") val hourMinute3: String?,
    @SerializedName("Dia4") val date4: String?,
    @SerializedName("Hora4") val hourMinute4: String?,
    @SerializedName("Dia5") val date5: String?,
    @SerializedName("Hora5") val hourMinute5: String?
) : DetailRequestResponse()

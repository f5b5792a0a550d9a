/*
 * Gson request body for a center move, carrying the identifier, the move flag and the previous
 * address under the JSON keys given.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class MoveCenterRequest(
    @SerializedName("Identificador") var dni: String,
    @SerializedName("Traslado") val moveCenter: Boolean,
    @SerializedName("NombreTipoVia") val nameTypeStreet: String,
    @SerializedName("NombreViaAnterior") val nameStreet: String,
    @SerializedName("NumeroAnterior") val number: String,
    @SerializedName("CodigoPostalAnterior") val postalCode: String,
    @SerializedName("ProvinciaAnterior") val province: String,
    @SerializedName("PoblacionAnterior") val city: String,
    @SerializedName("PortalAnterior") val portal: String? = null,
    @SerializedName("PisoAnterior") val floor: String? = null,
    @SerializedName("EscaleraAnterior") val stair: String? = null
)

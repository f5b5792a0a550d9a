/*
 * Carries the street-type list from ListaTipoVias together with the response's Error block, and
 * typeStreet defaults to an empty list.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorData

data class TypeStreetDataResponse(
    @SerializedName("ListaTipoVias") val typeStreet: List<TypeStreetResponse> = arrayListOf(),
    @SerializedName("Error") val error: ErrorData
)

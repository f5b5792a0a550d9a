/*
 * Carries the province list from ListaProvincias together with the response's Error block, and
 * provinces defaults to an empty list.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.ErrorData

data class ProvincesDataResponse(
    @SerializedName("ListaProvincias") val provinces: List<ProvinceResponse> = arrayListOf(),
    @SerializedName("Error") val error: ErrorData
)

/*
 * Gson reads one agency into id and name strings plus a nullable MunicipalityDataResponse list
 * from "Municipios".
 */
package es.valrelor.portalonce.data.api.model.municipality

import com.google.gson.annotations.SerializedName

data class AgencyDataResponse(
    @SerializedName("IdAgencia")
    val idAgency: String,
    @SerializedName("Agencia")
    val nameAgency: String,
    @SerializedName("Municipios")
    val municipalities: List<MunicipalityDataResponse>?
)

/*
 * An id and name pair that PlacesMunicipalityDataResponse and AgencyDataResponse both hold in
 * lists.
 */
package es.valrelor.portalonce.data.api.model.municipality

import com.google.gson.annotations.SerializedName

data class MunicipalityDataResponse(
    @SerializedName("IdMunicipio")
    val idMunicipality: String,
    @SerializedName("Municipio")
    val nameMunicipality: String
)

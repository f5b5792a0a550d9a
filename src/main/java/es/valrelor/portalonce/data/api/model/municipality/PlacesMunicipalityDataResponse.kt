/*
 * Carries two nullable lists: municipalities under "ListaMunicipios" and agencies, each with its
 * own municipalities, under "ListaAgencias".
 */
package es.valrelor.portalonce.data.api.model.municipality

import com.google.gson.annotations.SerializedName

data class PlacesMunicipalityDataResponse(
    @SerializedName("ListaMunicipios")
    val listMunicipality: List<MunicipalityDataResponse>?,
    @SerializedName("ListaAgencias")
    val listAgency: List<AgencyDataResponse>?
)

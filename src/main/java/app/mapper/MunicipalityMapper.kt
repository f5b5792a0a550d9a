/*
 * Maps municipality, agency and center lookup responses into domain models. For the places
 * response, toPlacesMunicipalityModel maps each municipality through toMunicipalityModel and each
 * agency through toAgencyModel. toAgencyModel in turn maps that agency's own municipalities the
 * same way. Each list falls back to an empty mutable list when its source is null.
 */
package app.mapper

import app.domain.selector.CodeItem
import es.valrelor.portalonce.data.api.model.municipality.AgencyDataResponse
import es.valrelor.portalonce.data.api.model.municipality.CentersMunicipalityResponse
import es.valrelor.portalonce.data.api.model.municipality.MunicipalityDataResponse
import es.valrelor.portalonce.data.api.model.municipality.PlacesMunicipalityResponse
import es.valrelor.portalonce.domain.model.AgencyModel
import es.valrelor.portalonce.domain.model.CentersMunicipalityModel
import es.valrelor.portalonce.domain.model.MunicipalityModel
import es.valrelor.portalonce.domain.model.PlacesMunicipalityModel

@JvmName("agencyDataToDomain")
fun AgencyDataResponse.toAgencyModel() = AgencyModel(
    id = idAgency,
    name = nameAgency,
    municipalities = this.municipalities?.map { it.toMunicipalityModel() }?.toMutableList() ?: mutableListOf()
)

/**
 * Each center becomes a CodeItem, with idCenter as its code and centerName as its name; a null
 * center list yields an empty list.
 */
@JvmName("centersMunicipalityToDomain")
fun CentersMunicipalityResponse.toCentersMunicipalityModel() = CentersMunicipalityModel(
    error = error.toErrorModel(),
    text = text,
    centers = centers?.map { CodeItem(code = it.idCenter, name = it.centerName) }?.toMutableList() ?: mutableListOf()
)

@JvmName("municipalityDataToDomain")
fun MunicipalityDataResponse.toMunicipalityModel() = MunicipalityModel(
    id = idMunicipality,
    name = nameMunicipality
)

@JvmName("placesMunicipalityToDomain")
fun PlacesMunicipalityResponse.toPlacesMunicipalityModel(): PlacesMunicipalityModel {
    // A null data block leaves both lists empty instead of failing.
    return PlacesMunicipalityModel(
        error = error.toErrorModel(),
        municipalityList = this.data?.listMunicipality?.map { it.toMunicipalityModel() }?.toMutableList() ?: mutableListOf(),
        listAgency = this.data?.listAgency?.map { it.toAgencyModel() }?.toMutableList() ?: mutableListOf()
    )
}

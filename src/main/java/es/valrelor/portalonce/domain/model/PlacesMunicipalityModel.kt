/*
 * Holds the municipality and agency lists together with a non-null ErrorModel.
 */
package es.valrelor.portalonce.domain.model

data class PlacesMunicipalityModel(
    val error: ErrorModel,
    val municipalityList: List<MunicipalityModel>,
    val listAgency: List<AgencyModel>
) : DomainModel()

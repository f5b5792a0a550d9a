/*
 * Describes an agency by name and its municipalities, with its id kept private.
 */
package es.valrelor.portalonce.domain.model

data class AgencyModel(private val id: String, val name: String, val municipalities: List<MunicipalityModel>) :
    DomainModel()

/*
 * Fetches location data for the DomainApi through apiServiceMW. getDomain loads the list of
 * centres, and getDomainByCode loads the places belonging to one centre id. Each response body is
 * cast to its expected type and mapped into a DomainModel.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.DomainApi
import app.mapper.toCentersMunicipalityModel
import app.mapper.toPlacesMunicipalityModel
import es.valrelor.portalonce.data.api.model.municipality.CentersMunicipalityResponse
import es.valrelor.portalonce.data.api.model.municipality.PlacesMunicipalityResponse
import es.valrelor.portalonce.domain.model.DomainModel

class MunicipalityServiceImpl(sessionManager: SessionManager, apiService: PortalApi):
    BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), DomainApi {

    override fun getDomain(): DomainModel {
        val response = executeCall(apiServiceMW.getCentersMunicipality()).body() as CentersMunicipalityResponse
        return response.toCentersMunicipalityModel()
    }

    /**
     * The centerId is passed through unchanged. Both methods return DomainModel, although their
     * responses come from different endpoints and mappers.
     */
    override fun getDomainByCode(centerId: String): DomainModel {
        val response = executeCall(apiServiceMW.getPlacesMunicipality(centerId)).body() as PlacesMunicipalityResponse
        return response.toPlacesMunicipalityModel()
    }
}

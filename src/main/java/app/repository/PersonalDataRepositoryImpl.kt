/*
 * Supplies option lists for address forms: road types, provinces, and the towns of one province.
 * Each list is fetched through getApiServiceMW, converted with toOptionList, and wrapped in a
 * SelectorListModel.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.SelectorApi
import app.mapper.toOptionList
import es.valrelor.portalonce.data.api.model.personaldata.GetCitiesDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetProvincesDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetTypeStreetDataResponse
import es.valrelor.portalonce.domain.model.SelectorListModel

class PersonalDataRepositoryImpl(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), SelectorApi {


    /**
     * The ArrayList constructor copies the converted options, so the model holds its own list
     * rather than the one toOptionList returned.
     */
    override fun getSelectorList(): SelectorListModel =
        SelectorListModel(
            ArrayList(
                (callApiService(
                    getApiServiceMW().getRoadTypes()
                ).body() as GetTypeStreetDataResponse).toOptionList()
            )
        )

    override fun getDefaultSelectorList(): SelectorListModel =
        SelectorListModel(
            ArrayList(
                (callApiService(
                    getApiServiceMW().getProvinces()
                ).body() as GetProvincesDataResponse).toOptionList()
            )
        )

    /**
     * idProvince is handed to getTowns unchanged, so the town list depends entirely on the
     * province id the caller supplies.
     */
    override fun getSelectorListByCode(idProvince: String): SelectorListModel =
        SelectorListModel(
            ArrayList(
                (callApiService(
                    getApiServiceMW().getTowns(idProvince)
                ).body() as GetCitiesDataResponse).toOptionList()
            )
        )

}

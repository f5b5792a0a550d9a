/*
 * Fetches check-in records and their filter options through getApiServiceMW and maps each response
 * to a domain model. The check-in query is keyed on the session nif.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.DayRecordApi
import app.mapper.toDayRecord
import app.mapper.toFilterDayRecord
import es.valrelor.portalonce.data.api.model.dayrecord.CheckinResponse
import es.valrelor.portalonce.data.api.model.dayrecord.DayRecordFilterResponse
import es.valrelor.portalonce.domain.model.CheckinDayRecordModel
import es.valrelor.portalonce.domain.model.ListFiltersDayRecordModel

class DayRecordRepositoryImpl(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), DayRecordApi {

    /**
     * A null month is passed through to getCheckins unchanged.
     */
    override fun getDayRecord(year: Int, month: Int?): CheckinDayRecordModel =
            (callApiService(
                getApiServiceMW().getCheckins(sessionManager.nif, year, month)
            ).body() as CheckinResponse).toDayRecord()

    /**
     * Because of type erasure, the ArrayList cast checks only the outer type. Each element is
     * checked only as it is mapped to a filter, and the result is copied into a mutable list.
     */
    override fun getFilters(): ListFiltersDayRecordModel =
            ListFiltersDayRecordModel(
                (callApiService(
                    getApiServiceMW().getDayRecordFilters()
                ).body() as ArrayList<DayRecordFilterResponse>).map { it.toFilterDayRecord() }.toMutableList()
            )
}

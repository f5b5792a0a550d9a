/*
 * Fetches warnings for the session nif through getApiServiceMW and maps the response to a domain
 * model. Its internal constructor limits creation to the same module.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.WarningsOnceApi
import app.mapper.toWarningsOnceModel
import es.valrelor.portalonce.data.api.model.warningsonce.WarningsOnceResponse
import es.valrelor.portalonce.domain.model.WarningsOnceModel

class WarningsOnceRepositoryImpl internal constructor(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), WarningsOnceApi {

    override fun getWarningsOnce(): WarningsOnceModel =
        (callApiService(
            getApiServiceMW().getWarnings(
                sessionManager.nif
            )
        ).body() as WarningsOnceResponse).toWarningsOnceModel()
}

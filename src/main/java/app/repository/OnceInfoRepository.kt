/*
 * Fetches certificate info for the session user and a caller-chosen year through PortalApi and
 * maps the body to OnceInfoModel. It passes MwErrorMapper to the base class rather than the
 * ApiErrorMapper used by the LaborPortalApi repositories.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.OnceInfoApi
import app.mapper.toOnceInfoModel
import es.valrelor.portalonce.data.api.model.onceinfo.OnceInfoResponse
import es.valrelor.portalonce.domain.model.OnceInfoModel

class OnceInfoRepository(sessionManager: SessionManager, apiServiceMW: PortalApi) : BaseRemoteDataSource(
    sessionManager,
    MwErrorMapper(),
    apiServiceMW
), OnceInfoApi {

    override fun getOnceInfo(year: String): OnceInfoModel {
        val response = executeCall(apiServiceMW.getCertificateInfo(sessionManager.userCode, year))
        return (response.body() as OnceInfoResponse).toOnceInfoModel()
    }
}

/*
 * Reads package-related data for the current user through apiServiceMW, keyed by the session's
 * userCode. The withdrawal-window call also passes the session's managementCode. Each body is cast
 * to its expected response type and mapped to a domain model.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.PackageApi
import app.mapper.toErrorModel
import app.mapper.toPackageControlModel
import es.valrelor.portalonce.data.api.model.packagecontrol.PackageControlResponse
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.data.api.model.Error as ApiError

class PackageControlServiceImpl(sessionManager: SessionManager, apiService: PortalApi)
    : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), PackageApi {

    override fun getError(): ErrorModel {
            // The warning endpoint's body is cast directly to the API Error type. The warning
            // therefore reaches the caller as a returned ErrorModel rather than as an exception.
            val error = executeCall(apiServiceMW.showWarning(sessionManager.userCode)).body() as ApiError
            return error.toErrorModel()
        }

    override fun getPackageControl(): PackageControlModel {
            val response = executeCall(apiServiceMW.getPackageWithdrawalWindow(
                    sessionManager.userCode, sessionManager.managementCode)).body() as PackageControlResponse
            return response.toPackageControlModel()
        }
}

/*
 * Sends employee requests to LaborPortalApi, namely leave, special permit, notification channels,
 * ERTE loan, flexible schedule and compensation hours. It also reads the current notification
 * channels and ERTE loan data. Each method runs its call through executeCall with ApiErrorMapper,
 * and most send the session's user code first. The expected body type differs per endpoint: some
 * are Error, some ErrorData, some ModelResponse. Each cast must match what that endpoint returns,
 * or it throws.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.data.request.ApiErrorMapper
import app.domain.repository.DomainActionApi
import app.domain.request.ClearRequest
import app.domain.request.CommentsRequest
import app.domain.request.ErteLoanModel2
import app.domain.request.NotificationRequest
import app.domain.request.RequestPermitLicenseModel
import app.domain.request.RequestSendExcessHoursModel
import app.mapper.toErrorModel
import app.mapper.toErteLoanModel
import app.mapper.toModelResult
import app.mapper.toNotificationsRequestModel
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ErrorData
import es.valrelor.portalonce.data.api.model.ModelResponse
import es.valrelor.portalonce.data.api.model.loan.ErteLoanResponse
import es.valrelor.portalonce.data.api.model.queryRequests.NotificationsRequestResponse
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.result.ModelResult

class RequestRepositoryImpl(sessionManager: SessionManager, private val apiService: LaborPortalApi) :
    BaseRemoteDataSource(sessionManager, ApiErrorMapper(), apiService), DomainActionApi {

    /**
     * A null file, file name or lactation value is sent as an empty string through orEmpty. The
     * other fields are passed as they are.
     */
    override fun submitDomainA(permitLicenseModel: RequestPermitLicenseModel): ErrorModel =
        (executeCall(apiService.sendLeaveRequest(sessionManager.userCode, permitLicenseModel.permissionType, permitLicenseModel.detailType,
            permitLicenseModel.detailSubtype, permitLicenseModel.file.orEmpty(), permitLicenseModel.fileName.orEmpty(),
            permitLicenseModel.dateFrom, permitLicenseModel.dateTo, permitLicenseModel.observations, permitLicenseModel.lactation.orEmpty()))
            .body() as Error).toErrorModel()


    /**
     * Only the permit code is sent; no user code goes with this request.
     */
    override fun submitDomainB(requestSpecialPermitModel: ClearRequest): ModelResult =
        (executeCall(apiService.sendRequestSpecialPermit(requestSpecialPermitModel.permitCode)).body() as ModelResponse).toModelResult()

    override fun submitDomainC(requestNotificationsModel: NotificationRequest): DomainModel {
        // One letter per enabled notification channel
        var notificationCode = ""
        // The fixed order of these checks fixes the letter order. For example, email and push give
        // "CN", and no channel gives an empty string, which is still sent.
        if (requestNotificationsModel.email) notificationCode += "C"
        if (requestNotificationsModel.sms) notificationCode += "T"
        if (requestNotificationsModel.tpv) notificationCode += "M"
        if (requestNotificationsModel.push) notificationCode += "N"
        // The reply is mapped to an ErrorModel, which this method returns as a DomainModel.
        return (executeCall(apiService.setNotificationChannel(sessionManager.userCode, notificationCode)).body() as Error).toErrorModel()
    }

    /**
     * Reads the channels currently stored for the session's user.
     */
    override fun loadDomain(): DomainModel =
        (executeCall(apiService.getNotificationChannel(sessionManager.userCode)).body() as NotificationsRequestResponse).toNotificationsRequestModel()


    /**
     * Fetches the ERTE loan data for the session's user and maps it to a domain model.
     */
    override fun clearDomain(): DomainModel =
        (executeCall(apiService.getErteLoan(sessionManager.userCode)).body() as ErteLoanResponse).toErteLoanModel()

    /**
     * The first argument is the fixed string "1", followed by the user code and the requested
     * amount. The body is read as ErrorData.
     */
    override fun loadDomainByRequest(erteLoanModel: ErteLoanModel2): ErrorModel =
        (executeCall(apiService.requestErteLoan("1",sessionManager.userCode, erteLoanModel.amount))
            .body() as ErrorData)
            .toErrorModel()

    /**
     * Sends the date range and comments for a flexible schedule request, and the Error body is
     * mapped to an ErrorModel.
     */
    override fun saveDomain(flexibleHoursModel: CommentsRequest): ErrorModel  =
        (executeCall(apiService.sendFlexibleScheduleRequest(sessionManager.userCode, flexibleHoursModel.dateFrom,
            flexibleHoursModel.dateTo, flexibleHoursModel.comments)).body() as Error).toErrorModel()


    /**
     * Sends both a date range and an hour range, and the reply is read as ErrorData.
     */
    override fun sendDomain(requestSendExcessHoursModel: RequestSendExcessHoursModel): DomainModel =
        (executeCall(apiService.setCompensationHours(sessionManager.userCode,
            requestSendExcessHoursModel.dateFrom, requestSendExcessHoursModel.dateTo,
            requestSendExcessHoursModel.hourFrom, requestSendExcessHoursModel.hourTo)).body() as ErrorData)
            .toErrorModel()


}

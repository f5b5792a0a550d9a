/*
 * Fetches the detail of a worker's requests from a remote labor portal service and turns each
 * reply into a domain model. Each method reads the keys from its request object, sometimes adding
 * the session's user code. It runs the call through the inherited executeCall, casts the response
 * body to the one response type that endpoint returns, and hands it to a mapper extension. No
 * state is kept between calls, so the methods can be called in any order.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.data.request.ApiErrorMapper
import app.domain.repository.RequestDetailApi
import app.domain.request.CodeTypeRequest
import app.domain.request.CodeYearRequest
import app.domain.request.CodeYearTypeModel
import app.domain.request.DateRequest
import app.mapper.toCertificateDetailModel
import app.mapper.toDetailLeaveRequest
import app.mapper.toDetailModel
import app.mapper.toErrorModel
import app.mapper.toFlexibleScheduleDetailModel
import app.mapper.toGetExcessHoursModel
import app.mapper.toHolidaysDetailModel
import app.mapper.toHolidaysDetailNoVendorModel
import app.mapper.toModel
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.queryRequests.CertificateDetailResponse
import es.valrelor.portalonce.data.api.model.queryRequests.DetailAuthorizationRequestResponse
import es.valrelor.portalonce.data.api.model.queryRequests.DetailLeaveRequestResponse
import es.valrelor.portalonce.data.api.model.queryRequests.DetailRequestResponse
import es.valrelor.portalonce.data.api.model.queryRequests.FlexibleScheduleResponse
import es.valrelor.portalonce.data.api.model.queryRequests.GetExcessHoursResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailNoVendorResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailResponse
import es.valrelor.portalonce.domain.model.CertificateDetailModel
import es.valrelor.portalonce.domain.model.DetailAuthorizationRequestDetailModel
import es.valrelor.portalonce.domain.model.DetailLeaveRequestDetailModel
import es.valrelor.portalonce.domain.model.DetailRequestDetailModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.FlexibleScheduleDetailModel
import es.valrelor.portalonce.domain.model.HolidaysDetailModel

/**
 * The constructor parameters are not declared as properties, so the sessionManager and apiService
 * used in the methods below are the ones reached through BaseRemoteDataSource. That base class is
 * also given its own ApiErrorMapper.
 */
class QueryRepositoryImpl(
    sessionManager: SessionManager,
    apiService: LaborPortalApi
) : BaseRemoteDataSource(sessionManager, ApiErrorMapper(), apiService), RequestDetailApi {

    /**
     * If body() is null or of another type, the cast throws instead of returning a model, so the
     * caller receives an exception rather than an empty detail.
     */
    override fun getHolidaysDetail(codeYearModel: CodeYearRequest): HolidaysDetailModel = (executeCall(
        apiService.getHolidaysDetail(codeYearModel.code, codeYearModel.year)
    ).body() as HolidaysDetailResponse).toHolidaysDetailModel()

    /**
     * The endpoint takes code, then type, then year, so the arguments are reordered from the usual
     * code/year/type reading of the request.
     */
    override fun getAuthorizationDetail(codeYearTypeModel: CodeYearTypeModel): DetailAuthorizationRequestDetailModel =
        (executeCall(
            apiService.getDetailAuthorizationRequest(
                codeYearTypeModel.code,
                codeYearTypeModel.type,
                codeYearTypeModel.year
            )
        ).body() as DetailAuthorizationRequestResponse).toDetailModel()

    override fun getRequestDetail(codeYearTypeModel: CodeYearTypeModel): DetailRequestDetailModel =
        (executeCall(
            apiService.getDetailRequest(
                codeYearTypeModel.code,
                codeYearTypeModel.type,
                codeYearTypeModel.year
            )
        ).body() as DetailRequestResponse).toModel()

    /**
     * Unlike the other lookups, this one prepends the session's user code and reads code and year
     * from a CodeTypeRequest. It is declared to return the general DomainModel, so callers must
     * downcast to use the holidays fields.
     */
    override fun getDomainForDetail(requestGetHolidaysNoVendorModel: CodeTypeRequest): DomainModel =
        (executeCall(
            apiService.getHolidaysDetailNoVendor(
                sessionManager.userCode,
                requestGetHolidaysNoVendorModel.code,
                requestGetHolidaysNoVendorModel.year
            )
        ).body() as HolidaysDetailNoVendorResponse).
            toHolidaysDetailNoVendorModel()

    override fun getFlexibleSchedule(codeYearTypeModel: CodeYearTypeModel): FlexibleScheduleDetailModel =
        (executeCall(
            apiService.getFlexibleSchedule(
                codeYearTypeModel.code,
                codeYearTypeModel.type,
                codeYearTypeModel.year
            )
        ).body() as FlexibleScheduleResponse).
            toFlexibleScheduleDetailModel()

    override fun getLeaveRequestDetail(codeYearTypeModel: CodeYearTypeModel): DetailLeaveRequestDetailModel =
        (executeCall(
            apiService.getDetailLeaveRequest(
                codeYearTypeModel.code,
                codeYearTypeModel.type,
                codeYearTypeModel.year
            )
        ).body() as DetailLeaveRequestResponse).
            toDetailLeaveRequest()

    /**
     * Sends a document update for the request, not a read. The nullable documentation values are
     * passed through as they are, and the reply body is the plain Error response, mapped to
     * ErrorModel for the caller to inspect.
     */
    override fun getErrorForRequest(
        requestCode: String,
        documentation: String?,
        documentationValue: String?
    ): ErrorModel =
        (executeCall(
            apiService.updateRequestDocument(
                sessionManager.userCode,
                requestCode,
                documentation,
                documentationValue
            )
        ).body() as Error).toErrorModel()

    /**
     * Same code and year pattern as getHolidaysDetail, but for a certificate. A null or
     * differently typed body makes the cast throw.
     */
    override fun getCertificateDetail(codeYearModel: CodeYearRequest): CertificateDetailModel =
        (executeCall(apiService.getCertificate(codeYearModel.code, codeYearModel.year)).body() as CertificateDetailResponse).toCertificateDetailModel()


    /**
     * Keyed only by the session's user code and a date, so two calls with the same date for the
     * same user hit the same compensation-hours query.
     */
    override fun getDomainForList(requestGetExcessHoursModel: DateRequest): DomainModel =
            (executeCall(apiService.getCompensationHours(sessionManager.userCode, requestGetExcessHoursModel.date)).body() as GetExcessHoursResponse).
            toGetExcessHoursModel()

}

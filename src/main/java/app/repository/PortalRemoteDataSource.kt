/*
 * Serves the VariousApi contract by turning each method into one synchronous middleware request
 * and one mapped domain model. Each method builds the Retrofit call on apiServiceMW and runs it
 * through the base executeCall, so failures reach MwErrorMapper. It then casts the body to the
 * endpoint's response type and maps it with an extension from app.mapper. The only shared state is
 * the session manager. Its user code is read again on every call, so a change of user shows in the
 * next request. No method depends on another, so they can be called in any order.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.VariousApi
import app.domain.request.CodeYearRequest
import app.domain.request.FormRequest
import app.domain.request.HolidaysVendorQueryRequest
import app.mapper.toCancelParticularMatterDataModel
import app.mapper.toDomain
import app.mapper.toHolidaysDetailNoVendorModelModify
import app.mapper.toHolidaysDetailVendorModel
import app.mapper.toHolidaysVendorContractErrorModel
import app.mapper.toHolidaysVendorPendingDaysModel
import app.mapper.toHolidaysVendorShow
import app.mapper.toMelriRelModel
import app.mapper.toModifyBankDataModel
import app.mapper.toModifyPersonalDataModel
import app.mapper.toOtherDocumentsModel
import app.mapper.toPermissionTypeModel
import app.mapper.toPointSaleQueryModel
import app.mapper.toQueryRequests
import app.mapper.toRenvoVanDetailModel
import app.mapper.toSeniorSpecialPermitDetailModel
import es.valrelor.portalonce.data.api.model.pointsalequery.PointSaleQueryResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysContractErrorResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailNoVendorModifyResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailVendorResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysVendorPendingDaysResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysVendorShowResponse
import es.valrelor.portalonce.data.api.model.queryRequests.MelriRelResponse
import es.valrelor.portalonce.data.api.model.queryRequests.ModifyPersonalDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.PermissionTypeResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestQueryResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestsBankDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestsCancelPartMatterDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.SeniorSpecialPermitDetailResponse
import es.valrelor.portalonce.data.api.model.otherdocuments.OtherDocumentsResponse
import es.valrelor.portalonce.data.api.model.renvovan.TaxPercentageDetailResponse
import es.valrelor.portalonce.data.api.model.seniorspecialpermit.SeniorSpecialPermitTextResponse
import es.valrelor.portalonce.domain.model.CancelParticularMatterDataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.HolidaysDetailVendorModel
import es.valrelor.portalonce.domain.model.HolidaysVendorContractErrorModel
import es.valrelor.portalonce.domain.model.HolidaysVendorPendingDaysModel
import es.valrelor.portalonce.domain.model.MelriRelModel
import es.valrelor.portalonce.domain.model.ModifyBankDataModel
import es.valrelor.portalonce.domain.model.ModifyPersonalDataModel
import es.valrelor.portalonce.domain.model.OtherDocumentsModel
import es.valrelor.portalonce.domain.model.PermissionTypeModel
import es.valrelor.portalonce.domain.model.PointSaleQueryModel
import es.valrelor.portalonce.domain.model.QueryRequestModel
import es.valrelor.portalonce.domain.model.QueryRequestsModel
import es.valrelor.portalonce.domain.model.RenvoVanDetailModel
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitDetailModel
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitTextModel

/**
 * The request history, request details and request screens' lookups on the middleware. Every
 * call is scoped to the session's user code, goes through executeCall with MwErrorMapper, and its
 * body is cast to the endpoint's response type and mapped.
 */
class PortalRemoteDataSource(sessionManager: SessionManager, apiServiceMW: PortalApi) :
    BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiServiceMW), VariousApi {

    /**
     * This is the one request here that sends no user code. As in every method, an empty body
     * fails at the cast with an exception instead of giving null.
     */
    override fun getSeniorSpecialPermitText(): SeniorSpecialPermitTextModel =
        (executeCall(apiServiceMW.getSeniorSpecialPermitText()).body() as SeniorSpecialPermitTextResponse).toDomain()

    /**
     * Sends the user code, then the query code and the type from the request. This order must
     * match the PortalApi parameters, because the arguments are positional.
     */
    override fun getHolidaysDetailVendor(params: HolidaysVendorQueryRequest): HolidaysDetailVendorModel =
        (executeCall(apiServiceMW.getHolidaysDetailVendor(sessionManager.userCode, params.codeQuery, params.type))
            .body() as HolidaysDetailVendorResponse).toHolidaysDetailVendorModel()

    /**
     * Needs nothing but the session's user code, and the mapper turns the reply into the documents
     * model.
     */
    override fun getOtherDocuments(): OtherDocumentsModel =
        (executeCall(apiServiceMW.getOtherDocuments(sessionManager.userCode)).body() as OtherDocumentsResponse)
            .toOtherDocumentsModel()

    /** The holiday request (non-seller) of the given year, to be modified. */
    override fun getDomainForForm(params: FormRequest): DomainModel =
        (executeCall(apiServiceMW.getHolidaysNoVendorModify(sessionManager.userCode, params.visorYear))
            .body() as HolidaysDetailNoVendorModifyResponse).toHolidaysDetailNoVendorModelModify()

    /**
     * Forwards six filters positionally: the user code, then dateFrom, dateTo, type, subType and
     * category. Nothing is checked or defaulted here, so the request's values go to the server as
     * given.
     */
    override fun getQueryRequests(params: QueryRequestModel): QueryRequestsModel =
        (executeCall(
            apiServiceMW.getQueryRequests(
                sessionManager.userCode, params.dateFrom, params.dateTo, params.type, params.subType, params.category
            )
        ).body() as RequestQueryResponse).toQueryRequests()

    /**
     * Follows the CodeYearRequest pattern shared with the personal data, bank data and
     * cancellation methods: user code, then code, then year.
     */
    override fun getMelriRel(params: CodeYearRequest): MelriRelModel =
        (executeCall(apiServiceMW.getMelriRel(sessionManager.userCode, params.code, params.year))
            .body() as MelriRelResponse).toMelriRelModel()

    /** The seller's holidays screen: periods already asked for and what can still be asked. */
    override fun getDomain(): DomainModel =
        (executeCall(apiServiceMW.getHolidaysVendorShow(sessionManager.userCode)).body() as HolidaysVendorShowResponse)
            .toHolidaysVendorShow()

    /**
     * Same code and year arguments as getMelriRel, but the reply is mapped into the personal data
     * model.
     */
    override fun getModifyPersonal(params: CodeYearRequest): ModifyPersonalDataModel =
        (executeCall(apiServiceMW.getModifyPersonal(sessionManager.userCode, params.code, params.year))
            .body() as ModifyPersonalDataResponse).toModifyPersonalDataModel()

    /** [id] is the year whose pending days are asked for. */
    override fun getHolidaysPendingDays(id: String): HolidaysVendorPendingDaysModel =
        (executeCall(apiServiceMW.getHolidaysPendingDays(sessionManager.userCode, id))
            .body() as HolidaysVendorPendingDaysResponse).toHolidaysVendorPendingDaysModel()

    /**
     * Same user code, code and year sequence, with the reply mapped into the cancellation model.
     */
    override fun getCancelParticularMatter(params: CodeYearRequest): CancelParticularMatterDataModel =
        (executeCall(apiServiceMW.getCancelParticularMatter(sessionManager.userCode, params.code, params.year))
            .body() as RequestsCancelPartMatterDataResponse).toCancelParticularMatterDataModel()

    /**
     * Takes only the user code, and the reply becomes the contract error model.
     */
    override fun getHolidaysContractError(): HolidaysVendorContractErrorModel =
        (executeCall(apiServiceMW.getHolidaysContractError(sessionManager.userCode))
            .body() as HolidaysContractErrorResponse).toHolidaysVendorContractErrorModel()

    /**
     * The code goes to the server unchanged after the user code, so a blank code is not caught
     * here.
     */
    override fun getTaxPercentageDetail(code: String): RenvoVanDetailModel =
        (executeCall(apiServiceMW.getTaxPercentageDetail(sessionManager.userCode, code))
            .body() as TaxPercentageDetailResponse).toRenvoVanDetailModel()

    /**
     * Takes only the user code, and the reply becomes the permission type model.
     */
    override fun getPermissionType(): PermissionTypeModel =
        (executeCall(apiServiceMW.getPermissionType(sessionManager.userCode)).body() as PermissionTypeResponse)
            .toPermissionTypeModel()

    /**
     * Same user code, code and year sequence as the other CodeYearRequest methods, with the reply
     * mapped into the bank data model.
     */
    override fun getModifyBank(params: CodeYearRequest): ModifyBankDataModel =
        (executeCall(apiServiceMW.getModifyBank(sessionManager.userCode, params.code, params.year))
            .body() as RequestsBankDataResponse).toModifyBankDataModel()

    /**
     * The key is passed through as given after the user code, and the reply becomes the detail
     * model.
     */
    override fun getSeniorSpecialPermitDetail(key: String): SeniorSpecialPermitDetailModel =
        (executeCall(apiServiceMW.getSeniorSpecialPermitDetail(sessionManager.userCode, key))
            .body() as SeniorSpecialPermitDetailResponse).toSeniorSpecialPermitDetailModel()

    /**
     * Takes only the user code. Like every method here, it throws instead of returning a partial
     * model when the call or the cast fails.
     */
    override fun getPointSaleQuery(): PointSaleQueryModel =
        (executeCall(apiServiceMW.getPointSaleQuery(sessionManager.userCode)).body() as PointSaleQueryResponse)
            .toPointSaleQueryModel()
}

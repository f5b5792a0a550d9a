/*
 * Sends a worker's requests to a remote portal through apiServiceMW and loads the option lists and
 * texts that the request forms need. The requests cover excess hours, holidays, pay-sheet
 * advances, particular matters, special permits and certificates. Each method runs its call
 * through the inherited executeCall, casts the body to the endpoint's response type and maps it to
 * a DomainModel, usually a SelectorListModel or an error model that carries the server's outcome.
 * Session values such as user code, management code, nif and active status are read from
 * sessionManager at each call rather than stored here.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.DomainQueryApi
import app.domain.request.AccessRequest
import app.domain.request.CertificateRequest
import app.domain.request.HolidaysNoVendorRequest
import app.domain.request.HolidaysVendorRequest
import app.domain.request.PaySheetAmountRequest
import app.domain.request.RequestPaySheetModel
import app.domain.request.RequestParticularMatterModel
import app.mapper.certificateTypeToOption
import app.mapper.particularMatterTypeToOption
import app.mapper.paysheetItemToOption
import app.mapper.paysheetMethodToOption
import app.mapper.toAmountDevModel
import app.mapper.toCancelParticularMatterModel
import app.mapper.toErrorModel
import app.mapper.toRequestSolicModel
import app.mapper.toTextExcessHoursModel
import app.util.toRequestParam
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ErrorData
import es.valrelor.portalonce.data.api.model.ErrorMsgResponse
import es.valrelor.portalonce.data.api.model.cancelparticularmatter.CancelParticularMatterResponse
import es.valrelor.portalonce.data.api.model.certificate.GetTypeCertificateResponse
import es.valrelor.portalonce.data.api.model.excesshours.TextExcessHoursResponse
import es.valrelor.portalonce.data.api.model.particularmatter.TypePMDataResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.AmountDevengadoPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.RequestPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.TypeMethodPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.TypePaysheetResponse
import es.valrelor.portalonce.data.exceptions.ApiException
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.SelectorListModel

/**
 * Same construction pattern as the other repositories, but the base class receives a MwErrorMapper
 * and a PortalApi, which the methods reach as apiServiceMW.
 */
class RequestRepositoryImpl2(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService) , DomainQueryApi {
    /**
     * The session's active flag is sent in its request-parameter form. A null types list becomes
     * an empty selector. If the response's error is not ok, an ApiException with an empty message
     * is thrown instead of returning a partial list.
     */
    override fun getDomainSummary(): DomainModel {
        val list = executeCall(
            apiServiceMW.getPaymentMethods(toRequestParam(sessionManager.isStatusActive))
        ).body() as TypeMethodPaysheetResponse

        if (list.error.isOk) {
            return SelectorListModel(ArrayList(list.types?.map { it.paysheetMethodToOption() } ?: emptyList()))
        }
        else {
            throw ApiException("")
        }
    }

    /**
     * The first excess-hours entry is read by index, so an empty list throws
     * IndexOutOfBoundsException before any call is made. Entries 2 to 5 are optional, and missing
     * ones are sent as empty strings: with two entries, slots 3 to 5 all go out as "". Any entry
     * past the fifth is never sent.
     */
    override fun getDomainByAccess(garleRex: AccessRequest): DomainModel = (executeCall(
        apiServiceMW.requestAuthorizedHours(sessionManager.userCode,
            garleRex.excessHours[0].day,
            garleRex.excessHours[0].hours,
            garleRex.excessHours.getOrNull(1)?.day.orEmpty(),
            garleRex.excessHours.getOrNull(1)?.hours.orEmpty(),
            garleRex.excessHours.getOrNull(2)?.day.orEmpty(),
            garleRex.excessHours.getOrNull(2)?.hours.orEmpty(),
            garleRex.excessHours.getOrNull(3)?.day.orEmpty(),
            garleRex.excessHours.getOrNull(3)?.hours.orEmpty(),
            garleRex.excessHours.getOrNull(4)?.day.orEmpty(),
            garleRex.excessHours.getOrNull(4)?.hours.orEmpty(),
            garleRex.year
        )
    ).body() as ErrorData).toErrorModel()

    /**
     * All nine from/to pairs are passed straight through in order. The returned ErrorData, mapped
     * to an error model, is how the caller learns whether the submission was accepted.
     */
    override fun getDomainByFilter(requestHolidaysVendorModel: HolidaysVendorRequest): DomainModel = (executeCall(
        apiServiceMW.requestVendorHolidays(sessionManager.userCode,
            requestHolidaysVendorModel.year,
            requestHolidaysVendorModel.dateFrom1,
            requestHolidaysVendorModel.dateTo1,
            requestHolidaysVendorModel.dateFrom2,
            requestHolidaysVendorModel.dateTo2,
            requestHolidaysVendorModel.dateFrom3,
            requestHolidaysVendorModel.dateTo3,
            requestHolidaysVendorModel.dateFrom4,
            requestHolidaysVendorModel.dateTo4,
            requestHolidaysVendorModel.dateFrom5,
            requestHolidaysVendorModel.dateTo5,
            requestHolidaysVendorModel.dateFrom6,
            requestHolidaysVendorModel.dateTo6,
            requestHolidaysVendorModel.dateFrom7,
            requestHolidaysVendorModel.dateTo7,
            requestHolidaysVendorModel.dateFrom8,
            requestHolidaysVendorModel.dateTo8,
            requestHolidaysVendorModel.dateFrom9,
            requestHolidaysVendorModel.dateTo9
        )
    ).body() as ErrorData).toErrorModel()

    /**
     * Both the session's active status and the two accrued flags go through toRequestParam, so the
     * endpoint receives its string form rather than booleans. The order of the arguments must
     * match the requestMelriRel signature.
     */
    override fun getDomainByPayload(paySheetModel: RequestPaySheetModel): DomainModel {
        // The signature's first three arguments come from the session, not from the form, so a
        // change of session between filling and sending the form changes who the request is filed
        // for.
        return (executeCall(
            apiServiceMW.requestMelriRel(
                sessionManager.userCode,
                sessionManager.managementCode,
                toRequestParam(sessionManager.isStatusActive),
                paySheetModel.tipoNomina,
                paySheetModel.descripciontipoNomina,
                paySheetModel.txtFecha,
                paySheetModel.formaPago,
                paySheetModel.descripcionformaPago,
                paySheetModel.txtIBAN,
                paySheetModel.txtImporte,
                toRequestParam(paySheetModel.devengado),
                toRequestParam(paySheetModel.prgDevengado)
            )
        ).body() as RequestPaysheetResponse).toRequestSolicModel()
    }

    /**
     * Loads the compensation-hours explanatory text. It uses the same response type and mapper as
     * getDomainInfo but a different endpoint.
     */
    override fun getDomainDefault(): DomainModel {
        return (executeCall(
            apiServiceMW.getCompensationHoursText()
        ).body() as TextExcessHoursResponse).toTextExcessHoursModel()
    }

    /**
     * Particular-matter types are looked up by the session's nif rather than its user code. As
     * with the other list loaders, a non-ok error throws ApiException and null types yield an
     * empty selector.
     */
    override fun getDomainStatus() : DomainModel {
        val list = executeCall(
            apiServiceMW.getParticularMatterTypes(
                sessionManager.nif
            )
        ).body() as TypePMDataResponse

        if (list.error.isOk) {
            return SelectorListModel(ArrayList(list.types?.map { it.particularMatterTypeToOption() }
                ?: emptyList()))
        } else {
            throw ApiException("")
        }
    }

    /**
     * This endpoint wraps its status in ErrorMsgResponse, so only the nested error is mapped and
     * any other field of the reply is dropped.
     */
    override fun getDomainByParticularMatter(requestParticularMatterModel: RequestParticularMatterModel): DomainModel =
        (executeCall(
            apiServiceMW.requestParticularMatter(
                requestParticularMatterModel.txtFechaInicio,
                requestParticularMatterModel.txtFechaFin,
                requestParticularMatterModel.ddlTipo,
                sessionManager.nif
            )
        ).body() as ErrorMsgResponse).error.toErrorModel()


    /**
     * Lists the user's particular matters in the form used for cancelling them. getDomainByName
     * takes an id from this list.
     */
    override fun getDomainDetail(): DomainModel =
        (executeCall(
            apiServiceMW.getParticularMatters(
                sessionManager.userCode
            )
        ).body() as CancelParticularMatterResponse).toCancelParticularMatterModel()

    /**
     * Cancels the particular matter with the given id for the session user and returns the
     * server's Error as an error model.
     */
    override fun getDomainByName(idParticularMatter: String): DomainModel =
        (executeCall(
            apiServiceMW.cancelParticularMatter(
                sessionManager.userCode,
                idParticularMatter
            )
        ).body() as Error).toErrorModel()

    override fun getDomainCurrent(): DomainModel {
        // The body is cast to a raw list with no wrapper and no error check, so an empty reply
        // gives an empty selector, while a body of another shape makes the cast throw.
        val list = executeCall(apiServiceMW.getCertificateTypes()).body() as MutableList<GetTypeCertificateResponse>
        return SelectorListModel(ArrayList(list.map { it.certificateTypeToOption() } ))
    }

    /**
     * The date is passed as the caller supplied it, with no parsing or validation here.
     */
    override fun getDomainByCodeValue(date: String): DomainModel =
        (executeCall(
            apiServiceMW.requestSeniorSpecialPermit(
                sessionManager.userCode,
                date
            )
        ).body() as Error).toErrorModel()

    /**
     * Computes the accrued amount before a pay-sheet request is sent. Unlike getDomainByPayload,
     * it sends the session's nif where that one sends the management code.
     */
    override fun getDomainByQuery(paySheetModel: PaySheetAmountRequest): DomainModel {
        return (executeCall(
                apiServiceMW.calculateAccruedAmount(
                    sessionManager.userCode,
                    sessionManager.nif,
                    toRequestParam(sessionManager.isStatusActive),
                    paySheetModel.tipoNomina,
                    paySheetModel.txtFecha,
                    paySheetModel.formaPago
                )
        ).body() as AmountDevengadoPaysheetResponse).toAmountDevModel()
    }

    /**
     * Same check-then-map flow as getDomainSummary, using pay-sheet types and
     * paysheetItemToOption.
     */
    override fun getDomainList(): DomainModel {
        val list = executeCall(
            apiServiceMW.getPaysheetTypes()
        ).body() as TypePaysheetResponse

        if (list.error.isOk) {
            return SelectorListModel(ArrayList(list.types?.map { it.paysheetItemToOption() } ?: emptyList()))
        }
        else {
            throw ApiException("")
        }
    }

    /**
     * Excess-hours explanatory text, mapped exactly like getDomainDefault's compensation-hours
     * text.
     */
    override fun getDomainInfo(): DomainModel {
        return (executeCall(
            apiServiceMW.getExcessHoursText()
        ).body() as TextExcessHoursResponse).toTextExcessHoursModel()
    }

    /**
     * The only request method here whose declared return type is ErrorModel rather than
     * DomainModel. The user code is passed last, after the certificate fields.
     */
    override fun getDomainByTime(requestCertificateModel: CertificateRequest): ErrorModel =
        (executeCall(
            apiServiceMW.requestCertificate(
                requestCertificateModel.txtFechaDesde,
                requestCertificateModel.txtFechaHasta,
                requestCertificateModel.tipoCertificado,
                requestCertificateModel.pagas,
                requestCertificateModel.variables,
                sessionManager.userCode
            )
        ).body() as Error).toErrorModel()

    /**
     * Only three date ranges are accepted, compared with nine for vendors, and the holiday type is
     * sent as its typeCode.
     */
    override fun getDomainByHeader(requestHolidaysNoVendorModel: HolidaysNoVendorRequest): DomainModel =
        (executeCall(
            apiServiceMW.requestHolidaysNoSeller(sessionManager.userCode,
                requestHolidaysNoVendorModel.year,
                requestHolidaysNoVendorModel.dateFrom1,
                requestHolidaysNoVendorModel.dateTo1,
                requestHolidaysNoVendorModel.dateFrom2,
                requestHolidaysNoVendorModel.dateTo2,
                requestHolidaysNoVendorModel.dateFrom3,
                requestHolidaysNoVendorModel.dateTo3,
                requestHolidaysNoVendorModel.type.typeCode
            )
        ).body() as ErrorData).toErrorModel()


 }

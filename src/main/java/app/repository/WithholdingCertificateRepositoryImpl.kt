/*
 * Retrieves withholding certificates through getApiService, paired with ApiErrorMapper, passing
 * the query's year and orderNumber in that order. Five methods each call a different certificate
 * endpoint and return a WithholdingCertificateModel. The remaining two return a de-duplicated
 * selector list and the raw string body.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.data.request.ApiErrorMapper
import app.domain.repository.WithholdingCertificateApi
import app.domain.request.WithholdingCertificateQuery
import app.mapper.toOptions
import app.mapper.toWithholdingCertificateModel
import es.valrelor.portalonce.data.api.model.SelectorItemResponse
import es.valrelor.portalonce.data.api.model.withholdingcertificate.ErteCertificateResponse
import es.valrelor.portalonce.data.api.model.withholdingcertificate.WithholdingCertificateResponse
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel

class WithholdingCertificateRepositoryImpl(
    sessionManager: SessionManager,
    apiService: LaborPortalApi
) : BaseRemoteDataSource(sessionManager, ApiErrorMapper(), apiService), WithholdingCertificateApi {

    override fun getWithholdingCertificateDetail(model: WithholdingCertificateQuery): WithholdingCertificateModel =
            (callApiService(
                getApiService().getWithholdingCertificateTypeC4(model.year,model.orderNumber)
            ).body() as WithholdingCertificateResponse).toWithholdingCertificateModel()

    override fun getWithholdingCertificateSummary(model: WithholdingCertificateQuery): WithholdingCertificateModel =
            (callApiService(
                getApiService().getWithholdingCertificateTypeN4(model.year,model.orderNumber)
            ).body() as WithholdingCertificateResponse).toWithholdingCertificateModel()

    /**
     * Only this variant reads an ErteCertificateResponse. The same toWithholdingCertificateModel
     * name resolves to a mapper for that type, so callers still receive a
     * WithholdingCertificateModel.
     */
    override fun getWithholdingCertificateFile(model: WithholdingCertificateQuery): WithholdingCertificateModel =
            (callApiService(
                getApiService().getSpecialV4CertificateType(model.year,model.orderNumber)
            ).body() as ErteCertificateResponse).toWithholdingCertificateModel()

    override fun getWithholdingCertificate(model: WithholdingCertificateQuery): WithholdingCertificateModel =
            (callApiService(
                getApiService().getWithholdingCertificateTypeV4(model.year,model.orderNumber)
            ).body() as WithholdingCertificateResponse).toWithholdingCertificateModel()

    override fun getWithholdingCertificateData(model: WithholdingCertificateQuery): WithholdingCertificateModel =
            (callApiService(
                getApiService().getWithholdingCertificateTypeV5(model.year,model.orderNumber)
            ).body() as WithholdingCertificateResponse).toWithholdingCertificateModel()

    /**
     * distinctBy keeps the first item for each code in list order: codes A, B, A give A, B.
     * Because of erasure, the ArrayList cast checks only the outer type.
     */
    override fun getWithholdingSelectorList(model: WithholdingCertificateQuery): SelectorListModel =
            SelectorListModel(
                (callApiService(
                    getApiService().getWithholdingCertificateSelector(model.year,model.orderNumber)
                ).body() as ArrayList<SelectorItemResponse>).toOptions().distinctBy { it.code }
            )

    /**
     * The body is returned as-is, with no mapping, and a null body fails the String cast.
     */
    override fun getWithholdingCertificateHtml(model: WithholdingCertificateQuery): String =
            callApiService(
                getApiService().getWithholdingCertificateSelectorType(model.year,model.orderNumber)
            ).body() as String
}

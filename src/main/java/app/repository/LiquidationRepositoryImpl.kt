/*
 * Retrieves the daily liquidation report for the session userCode through getApiServiceMW, either
 * as data or as a PDF response. Both calls take the same userCode and date pair.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.LiquidationApi
import app.mapper.toDaily
import app.mapper.toDailyPDF
import es.valrelor.portalonce.data.api.model.liquidationreport.LiquidationDailyReportResponse
import es.valrelor.portalonce.data.api.model.liquidationreport.LiquidationReportPDFResponse
import es.valrelor.portalonce.domain.model.LiquidationDailyModel
import es.valrelor.portalonce.domain.model.LiquidationDailyPDFModel

class LiquidationRepositoryImpl(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), LiquidationApi {

    /**
     * The date string goes to the service as given, with no parsing or format check here, so its
     * format must already match what the endpoint expects.
     */
    override fun getDailyLiquidation(date: String): LiquidationDailyModel =
            (callApiService(
                getApiServiceMW().getLiquidationDailyReport(sessionManager.userCode, date)
            ).body() as LiquidationDailyReportResponse).toDaily()

    override fun getDailyLiquidationPdf(date: String): LiquidationDailyPDFModel =
        (callApiService(
            getApiServiceMW().getLiquidationReportPdf(sessionManager.userCode, date)
        ).body() as LiquidationReportPDFResponse).toDailyPDF()

}

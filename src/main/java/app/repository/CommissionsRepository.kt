/*
 * Serves the commissions, sales, liquidation, prize and simulation screens by turning each domain
 * request into one LaborPortalApi call. Nearly every method takes the same path. It gathers
 * arguments from the caller's request model or from the session (userCode, or the userData
 * identifier, access and center). It hands the call to the inherited executeCall, casts
 * response.body() to the response type expected for that endpoint, and converts it with a mapper
 * extension into a domain model. The class keeps no state of its own, and getDataByIndex is the
 * one method that builds its result locally without a request.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.domain.repository.CommissionsApi
import app.domain.request.CalculationRequest
import app.domain.request.CommissionsDetailModel
import app.domain.request.ExpressFilterModel
import app.domain.request.PrizesRequest
import app.domain.request.SalesRequest
import app.mapper.toCalraLioModel
import app.mapper.toCommissions
import app.mapper.toCommissionsFromComision
import app.mapper.toDataModel
import app.mapper.toDetailCommissions2018Model
import app.mapper.toDomain
import app.mapper.toGroupsModel
import app.mapper.toJourneys
import app.mapper.toLiquidationReportModel
import app.mapper.toModel
import app.mapper.toOptions
import app.mapper.toSaleResults
import app.mapper.toSalesStatisticsModel
import app.mapper.toSelectorModel
import app.mapper.toSelectorModelWithPlaces
import app.mapper.toDistributedPrizeDetailModels
import app.mapper.toErrorModel
import app.mapper.toSimulationCommissionsModel
import app.mapper.toSimulationCommissionsSaleModel
import app.mapper.toVariableCommissionsModel
import app.data.request.ApiErrorMapper
import es.valrelor.portalonce.data.api.model.DataResponse
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.SelectorItemResponse
import es.valrelor.portalonce.data.api.model.SelectorResponse
import es.valrelor.portalonce.data.api.model.commissions.CommissionsResponse
import es.valrelor.portalonce.data.api.model.commissions.DetailCommissions2018Response
import es.valrelor.portalonce.data.api.model.commissions.DetailCommissionsResponse
import es.valrelor.portalonce.data.api.model.commissions.VariableCommissionsResponse
import es.valrelor.portalonce.data.api.model.distributedprizes.DistributedPrizeResponse
import es.valrelor.portalonce.data.api.model.liquidation.LiquidationReportResponse
import es.valrelor.portalonce.data.api.model.calralio.CalraLioResponse
import es.valrelor.portalonce.data.api.model.mobilemodes.MobileModesResponse
import es.valrelor.portalonce.data.api.model.sales.SaleResponse
import es.valrelor.portalonce.data.api.model.salesstatistics.SalesStatisticsResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.GroupsResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.JourneysResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsListResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsSaleResponse
import es.valrelor.portalonce.domain.model.Commissions
import es.valrelor.portalonce.domain.model.DataItemModel
import es.valrelor.portalonce.domain.model.DataModel
import es.valrelor.portalonce.domain.model.DetailCommissions
import es.valrelor.portalonce.domain.model.DetailCommissions2018
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.GroupsModel
import es.valrelor.portalonce.domain.model.JourneysModel
import es.valrelor.portalonce.domain.model.LiquidationReportModel
import es.valrelor.portalonce.domain.model.CalraLioModel
import es.valrelor.portalonce.domain.model.MobileModeModel
import es.valrelor.portalonce.domain.model.PrizesModel
import es.valrelor.portalonce.domain.model.SalesResult
import es.valrelor.portalonce.domain.model.SalesStatisticsModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.domain.model.SelectorModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel
import es.valrelor.portalonce.domain.model.VariableCommissionsModel
import es.valrelor.portalonce.domain.model.result.PDFResult

import java.util.Calendar

import okhttp3.ResponseBody

/**
 * Passes an ApiErrorMapper to the base constructor along with the session and service. The
 * constructor parameters are not declared as properties, so the sessionManager and apiService that
 * the methods use are the members inherited from BaseRemoteDataSource.
 */
class CommissionsRepository(sessionManager: SessionManager, apiService: LaborPortalApi) : BaseRemoteDataSource(
    sessionManager,
    ApiErrorMapper(),
    apiService
), CommissionsApi {

    /**
     * Requests the authorized products for the session's user code and maps the DataResponse. The
     * `as` cast throws if the body is null or of another type, so a mismatched body surfaces as an
     * exception rather than as an empty model; the same holds for every cast below.
     */
    override fun getDataSummary(): DataModel {
        val response = executeCall(apiService.getAuthorizedProducts(sessionManager.userCode))
        return (response.body() as DataResponse).toDataModel()
    }

    /**
     * Sends a seller modality update (mode and phone) for the session user and returns the Error
     * body, mapped to an ErrorModel, as the outcome of the call.
     */
    override fun getErrorForQuery(mode: String, phone: String): ErrorModel {
        val response = executeCall(apiService.updateSellerModality(sessionManager.userCode, mode, phone))
        return (response.body() as Error).toErrorModel()
    }

    /**
     * Forwards all seven fields of the detail model in the order the endpoint takes them.
     * getDetailCommissionsByRange sends the same seven to a different endpoint and maps a
     * DetailCommissionsResponse instead, while getDetailCommissionsAlt sends only the first four
     * to the annual endpoint.
     */
    override fun getDetailCommissions2018(detailCommissionsModel: CommissionsDetailModel): DetailCommissions2018 {
        val response = executeCall(
            apiService.getDetailCommissions2018(
                detailCommissionsModel.startDate,
                detailCommissionsModel.endDate,
                detailCommissionsModel.calculationType,
                detailCommissionsModel.monthYear,
                detailCommissionsModel.month,
                detailCommissionsModel.year,
                detailCommissionsModel.place
            )
        )
        return (response.body() as DetailCommissions2018Response).toDetailCommissions2018Model()
    }

    /**
     * Groups, sale and journeys all use the identifier, access key and center stored in session
     * user data rather than caller input.
     */
    override fun getGroups(): GroupsModel {
        // The three session fields are read at call time, so a change to the session's user data
        // between calls changes what is requested.
        val response = executeCall(
            apiService.getSimulationGroups(
                sessionManager.userData.identifier,
                sessionManager.userData.access,
                sessionManager.userData.center
            )
        )
        return (response.body() as GroupsResponse).toGroupsModel()
    }

    /**
     * Builds a descending list of year entries from the current calendar year down to index,
     * inclusive, without any request. Each entry uses the year string for both of its first two
     * values and false for the third. Example: with the clock in year Y and index Y-2, the list
     * holds Y, Y-1, Y-2. With index equal to Y it holds only Y. With index above Y the guard skips
     * the loop and an empty DataModel is returned.
     */
    override fun getDataByIndex(index: Int): DataModel {
        val list = arrayListOf<DataItemModel>()
        var currentYear = Calendar.getInstance().get(Calendar.YEAR)
        if (index <= currentYear) {
            do {
                list.add(DataItemModel(currentYear.toString(), currentYear.toString(), false))
                // The check comes after the add, so the year equal to index is included before the
                // loop stops. The guard above makes sure counting down reaches index; without it
                // this loop would not end.
                if (currentYear == index) break
                currentYear -= 1
            } while (true)
        }
        return DataModel(list)
    }

    /**
     * Uses the same session-derived identifier, access and center as getGroups and maps the result
     * to a SimulationCommissionsSaleModel.
     */
    override fun getSimulationSale(): SimulationCommissionsSaleModel {
        val response = executeCall(
            apiService.getSimulationSale(
                sessionManager.userData.identifier,
                sessionManager.userData.access,
                sessionManager.userData.center
            )
        )
        return (response.body() as SimulationCommissionsSaleResponse).toSimulationCommissionsSaleModel()
    }

    /**
     * Calls the same getCommissions endpoint with the same year, month and place as
     * getCommissionsByRequest. The two differ only in mapping: this one uses
     * toCommissionsFromComision, the other uses toCommissions.
     */
    override fun getCommissions(commissionsModel: CalculationRequest): Commissions {
        val response = executeCall(
            apiService.getCommissions(commissionsModel.year, commissionsModel.month, commissionsModel.place)
        )
        return (response.body() as CommissionsResponse).toCommissionsFromComision()
    }

    /**
     * Only the ArrayList type is checked at runtime because of generic erasure. Elements of
     * another type would fail only when toOptions reads them.
     */
    override fun getSelectorListByName(place: String): SelectorListModel {
        val response = executeCall(apiService.getSimulationCommissionsSelector(place))
        return SelectorListModel((response.body() as ArrayList<SelectorItemResponse>).toOptions())
    }

    /**
     * Sends year, month, place and monthYear, the same four filters that getSalesStatistics sends.
     * It maps with toSelectorModelWithPlaces, unlike getSelectorForCommissions, which uses
     * toSelectorModel.
     */
    override fun getSelector(salesStatisticsQueryModel: ExpressFilterModel): SelectorModel {
        val response = executeCall(
            apiService.getSalesStatisticsSelector(
                salesStatisticsQueryModel.year,
                salesStatisticsQueryModel.month,
                salesStatisticsQueryModel.place,
                salesStatisticsQueryModel.monthYear
            )
        )

        return (response.body() as SelectorResponse).toSelectorModelWithPlaces()
    }

    /**
     * Only the first row of tabla becomes the result, and any further rows are dropped. A null
     * tabla throws a NullPointerException at the !! operator, and an empty one throws an
     * IndexOutOfBoundsException.
     */
    override fun getSimulationCommissions(place: String): SimulationCommissionsModel {
        val response = executeCall(apiService.getSimulationCommissions(place))
        val tabla = response.body() as SimulationCommissionsListResponse
        return tabla.tabla!![0].toSimulationCommissionsModel()
    }

    override fun getLotteryStores(): CalraLioModel {
        val response = executeCall(apiService.getCalraLio())
        return (response.body() as CalraLioResponse).toCalraLioModel()
    }

    /**
     * Queries by the caller's year and month plus the session user code.
     * getLiquidationReportByRange returns the same model type for a product and a date instead.
     */
    override fun getLiquidationReport(year: String, month: String): LiquidationReportModel {
        val response = executeCall(apiService.getLiquidationReportByPeriod(sessionManager.userCode, year, month))
        return (response.body() as LiquidationReportResponse).toLiquidationReportModel()
    }

    override fun getMobileMode(): MobileModeModel {
        val response = executeCall(apiService.getMobileModes(sessionManager.userCode))
        return (response.body() as MobileModesResponse).toModel()
    }

    /**
     * Records a product income for the session user, with product, date and amount passed as
     * strings without checks here. Like getErrorForQuery, it returns the Error body as an
     * ErrorModel.
     */
    override fun getErrorForThree(product: String, date: String, amount: String): ErrorModel {
        val response = executeCall(apiService.recordProductIncome(sessionManager.userCode, product, date, amount))
        return (response.body() as Error).toErrorModel()
    }

    override fun getJourneys(): JourneysModel {
        val response = executeCall(
            apiService.getSimulationJourneys(
                sessionManager.userData.identifier,
                sessionManager.userData.access,
                sessionManager.userData.center
            )
        )
        return (response.body() as JourneysResponse).toJourneys()
    }

    /**
     * Shares the endpoint and arguments with getCommissions; only the mapper, toCommissions,
     * differs.
     */
    override fun getCommissionsByRequest(commissionsModel: CalculationRequest): Commissions {
        val response = executeCall(
            apiService.getCommissions(commissionsModel.year, commissionsModel.month, commissionsModel.place)
        )
        return (response.body() as CommissionsResponse).toCommissions()
    }

    /**
     * Requests the dates authorized for one product for the session user and maps them with the
     * same DataResponse mapper as getDataSummary.
     */
    override fun getDataByName(product: String): DataModel {
        val response = executeCall(apiService.getAuthorizedProductDates(sessionManager.userCode, product))
        return (response.body() as DataResponse).toDataModel()
    }

    /**
     * Month-level query by year, month and place. getVariableCommissionsAlt maps the same response
     * type from the annual endpoint using only year and monthYear.
     */
    override fun getVariableCommissions(commissionsModel: CalculationRequest): VariableCommissionsModel {
        val response = executeCall(
            apiService.getVariableCommissions(commissionsModel.year, commissionsModel.month, commissionsModel.place)
        )
        return (response.body() as VariableCommissionsResponse).toVariableCommissionsModel()
    }

    override fun getPdfResult(month: String, year: String, place: String): PDFResult {
        // Seller identity comes from the session's identifier and access key, while month, year and
        // place come from the caller.
        val response = executeCall(apiService.getSalesPdf(sessionManager.userData.identifier, sessionManager.userData.access, place, month, year))
        // ResponseBody.bytes() reads the whole body into one array, so the full PDF is held in
        // memory. The arguments reach getSalesPdf as place, month, year, which is not this
        // method's own parameter order.
        return PDFResult((response.body() as ResponseBody).bytes())
    }

    override fun getLiquidationReportByRange(product: String, date: String): LiquidationReportModel {
        val response = executeCall(apiService.getLiquidationReportByDate(sessionManager.userCode, product, date))
        return (response.body() as LiquidationReportResponse).toLiquidationReportModel()
    }

    /**
     * Builds the commissions selector from year, month and place, with no monthYear, and maps it
     * with toSelectorModel.
     */
    override fun getSelectorForCommissions(commissionsModel: CalculationRequest): SelectorModel {
        val response = executeCall(
            apiService.getCommissionsSelector(
                commissionsModel.year,
                commissionsModel.month,
                commissionsModel.place,
            )
        )
        return (response.body() as SelectorResponse).toSelectorModel()
    }

    /**
     * Sends the same four filters as getSelector, so a selector and its statistics can be
     * requested with one ExpressFilterModel.
     */
    override fun getSalesStatistics(salesStatisticsQueryModel: ExpressFilterModel): SalesStatisticsModel {
        val response = executeCall(
            apiService.getSalesStatistics(
                salesStatisticsQueryModel.year,
                salesStatisticsQueryModel.month,
                salesStatisticsQueryModel.place,
                salesStatisticsQueryModel.monthYear
            )
        )
        return (response.body() as SalesStatisticsResponse).toSalesStatisticsModel()
    }

    override fun getDetailCommissionsAlt(detailCommissionsModel: CommissionsDetailModel): DetailCommissions {
        val response = executeCall(
            apiService.getAnnualDetailCommissions(
                detailCommissionsModel.startDate,
                detailCommissionsModel.endDate,
                detailCommissionsModel.calculationType,
                detailCommissionsModel.monthYear
            )
        )
        return (response.body() as DetailCommissionsResponse).toDomain()
    }

    override fun getVariableCommissionsAlt(commissionsModel: CalculationRequest): VariableCommissionsModel {
        val response = executeCall(
            apiService.getAnnualVariableCommissions(commissionsModel.year, commissionsModel.monthYear)
        )
        return (response.body() as VariableCommissionsResponse).toVariableCommissionsModel()
    }

    /**
     * Sends the same seven fields as getDetailCommissions2018, but to getDetailCommissions.
     */
    override fun getDetailCommissionsByRange(detailCommissionsModel: CommissionsDetailModel): DetailCommissions {
        val response = executeCall(
            apiService.getDetailCommissions(
                detailCommissionsModel.startDate,
                detailCommissionsModel.endDate,
                detailCommissionsModel.calculationType,
                detailCommissionsModel.monthYear,
                detailCommissionsModel.month,
                detailCommissionsModel.year,
                detailCommissionsModel.place
            )
        )
        return (response.body() as DetailCommissionsResponse).toDomain()
    }

    /**
     * Only the request's year is sent. The list cast is unchecked in the same way as in
     * getSelectorListByName, and the mapped list is wrapped in a PrizesModel.
     */
    override fun getPrizes(distributedPrizeModel: PrizesRequest): PrizesModel {
        val response = executeCall(
            apiService.getDistributedPrizes(
                distributedPrizeModel.year
            )
        )
        val list: ArrayList<DistributedPrizeResponse> = response.body() as ArrayList<DistributedPrizeResponse>
        return PrizesModel(list.toDistributedPrizeDetailModels())
    }

    /**
     * Sends startDate, endDate and year. The returned list is converted by toSaleResults and
     * wrapped in a SalesResult.
     */
    override fun getSalesResult(salesModel: SalesRequest): SalesResult {
        val response = executeCall(
            apiService.getSales(
                salesModel.startDate,
                salesModel.endDate, salesModel.year
            )
        )
        val list: ArrayList<SaleResponse> = response.body() as ArrayList<SaleResponse>
        val salesList = list.toSaleResults()
        return SalesResult(salesList)
    }
}

/*
 * Reads pay sheet data from LaborPortalApi: the selector options for a period, the pay sheet
 * itself, its annex IC and the paper pay sheet setting, which can also be changed. Every method
 * runs its call through executeCall with ApiErrorMapper, casts the body to one response type and
 * maps it. PaySheetQuery supplies year, month, order, type and place. Session data fills in
 * identity fields where an endpoint needs them.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.data.request.ApiErrorMapper
import app.domain.repository.PaySheetApi
import app.domain.request.PaySheetQuery
import app.mapper.toAnexoICModel
import app.mapper.toModelResult
import app.mapper.toOptions
import app.mapper.toPaySheetData
import app.mapper.toPaySheetModel
import es.valrelor.portalonce.data.api.model.ModelResponse
import es.valrelor.portalonce.data.api.model.SelectorItemResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.AnexoICPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.PaySheetDataResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.PaySheetResponse
import es.valrelor.portalonce.domain.model.PaySheetAnexoICModel
import es.valrelor.portalonce.domain.model.PaySheetModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.domain.model.result.ModelResult

class PaySheetRepositoryImpl(sessionManager: SessionManager, private val apiService: LaborPortalApi) :
    BaseRemoteDataSource(sessionManager, ApiErrorMapper(), apiService), PaySheetApi {

    /**
     * Only year and month come from the query; the last three selector arguments are always empty
     * strings. The list body's element type is not checked by the cast, and toOptions maps it.
     */
    override fun getSelectorListForRequest(paySheetModel: PaySheetQuery): SelectorListModel {
        return SelectorListModel((executeCall(apiService
            .getPaySheetSelector(paySheetModel.year, paySheetModel.month, "", "", "")).body() as ArrayList<SelectorItemResponse>).toOptions())
    }

    // Pay sheets from 2015 to 2017 come in the older response format
    override fun getPaySheet(paySheetModel: PaySheetQuery): PaySheetModel = when (paySheetModel.year) {
        "2015", "2016", "2017" -> (executeCall(apiService
            .getPaySheet2017(paySheetModel.year, paySheetModel.month, paySheetModel.order,
                paySheetModel.paySheetType, paySheetModel.place)).body() as PaySheetResponse).toPaySheetModel()
        else -> (executeCall(apiService
            .getPaySheet2018(paySheetModel.year, paySheetModel.month, paySheetModel.order,
                paySheetModel.paySheetType, paySheetModel.place)).body() as PaySheetDataResponse).toPaySheetData()
    }


    /**
     * Reads the current paper pay sheet setting without any arguments.
     */
    override fun getModel(): ModelResult = (executeCall(apiService.getPaperPaySheet()).body() as ModelResponse).toModelResult()

    /**
     * The flag is sent as two opposite strings. With flag true, yes is "True" and no is "False";
     * with flag false, the values swap, so exactly one of them is "True".
     */
    override fun getModelByFlag(flag: Boolean): ModelResult =
        (executeCall(apiService.sendRequestPaperPaySheet(yes = if (flag) "True" else "False", no = if (flag) "False" else "True")).body() as ModelResponse).toModelResult()

    /**
     * The period is year and month joined with no separator, so year "2019" and month "03" give
     * "201903". The NIF and access value come from the session, not from the query.
     */
    override fun getPaySheetAnexoIc(paySheetModel: PaySheetQuery): PaySheetAnexoICModel =
        (executeCall(apiService.getAnnexICPaysheet(sessionManager.nif, "${paySheetModel.year}${paySheetModel.month}",
            paySheetModel.order, paySheetModel.place, sessionManager.userData.access)).body() as AnexoICPaysheetResponse).toAnexoICModel()


}

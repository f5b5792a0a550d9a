/*
 * Reads and requests changes to the user's IRPF percentage through getApiServiceMW. Both calls are
 * keyed on the session userCode.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.TaxApi
import app.mapper.toTaxPercentageModel
import app.mapper.toErrorModel
import es.valrelor.portalonce.data.api.model.ErrorMsgData
import es.valrelor.portalonce.data.api.model.renvovan.TaxPercentageResponse
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.TaxPercentageModel

class TaxPercentageRepositoryImpl(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), TaxApi {

    override fun getTaxPercentage(): TaxPercentageModel =
        (callApiService(
                getApiServiceMW().getTaxPercentageChange(
                    sessionManager.userCode
                )
            ).body() as TaxPercentageResponse).toTaxPercentageModel()

    /**
     * Although it returns an ErrorModel, this is the call that sends the change request. newIRPF
     * is passed as a string, and the ErrorMsgData reply is mapped to the model.
     */
    override fun getTaxError(newIRPF: String): ErrorModel =
        (callApiService(
            getApiServiceMW().requestIrpfChange(
                sessionManager.userCode,
                newIRPF
            )
        ).body() as ErrorMsgData).toErrorModel()
}

/*
 * Handles express orders for the signed-in user: history, validation, update, and the instant and
 * consumable product lists. Each method sends the session userCode to getApiServiceMW, the update
 * through the request's codUnico field. It then casts the body to the expected response type and
 * maps it to a domain model, so a null or differently typed body fails at the cast. The class is
 * internal, so only its own module can use it.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.ExpressOrderApi
import app.mapper.toExpressOrderHistoryModel
import app.mapper.toProductConsumableListModel
import app.mapper.toProductInstantListModel
import app.mapper.toValidateExpressOrderModel
import es.valrelor.portalonce.data.api.model.expressorder.ConsumableProductResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderHistoryResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderUpdateRequest
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderUpdateResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderValidateResponse
import es.valrelor.portalonce.data.api.model.expressorder.InstantProductResponse
import es.valrelor.portalonce.domain.model.ExpressOrderHistoryModel
import es.valrelor.portalonce.domain.model.ProductConsumableListModel
import es.valrelor.portalonce.domain.model.ProductInstantListModel
import es.valrelor.portalonce.domain.model.UpdateExpressOrderModel
import es.valrelor.portalonce.domain.model.ValidateExpressOrderModel

internal class ExpressOrderRepositoryImpl(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), ExpressOrderApi {

    override fun getExpressOrderHistory(): ExpressOrderHistoryModel =
        (callApiService(
            getApiServiceMW().getExpressOrderHistory(
                sessionManager.userCode
            )
        ).body() as ExpressOrderHistoryResponse).toExpressOrderHistoryModel()

    override fun validateExpressOrder(): ValidateExpressOrderModel =
        (callApiService(
            getApiServiceMW().validateExpressOrder(
                sessionManager.userCode
            )
        ).body() as ExpressOrderValidateResponse).toValidateExpressOrderModel()

    /**
     * The caller's request object is changed in place. codUnico is overwritten with the session
     * userCode before sending, so any value the caller set is lost and the caller sees the new one
     * afterwards.
     */
    override fun updateExpressOrder(expressOrderUpdateRequest: ExpressOrderUpdateRequest): UpdateExpressOrderModel =
        expressOrderUpdateRequest.apply {
            codUnico = sessionManager.userCode
        }.run {
            // Inside run, this is the updated request. The response becomes a domain model through
            // UpdateExpressOrderModel.fromResponse rather than a mapper extension.
            callApiService(getApiServiceMW().updateExpressOrder(this)).body() as ExpressOrderUpdateResponse
        }.let { UpdateExpressOrderModel.fromResponse(it) }

    override fun getInstantProducts(): ProductInstantListModel =
        (callApiService(
            getApiServiceMW().getInstantProducts(
                sessionManager.userCode
            )
        ).body() as InstantProductResponse).toProductInstantListModel()

    override fun getConsumableProducts(): ProductConsumableListModel =
        (callApiService(
            getApiServiceMW().getConsumableProducts(
                sessionManager.userCode
            )
        ).body() as ConsumableProductResponse).toProductConsumableListModel()
}

/*
 * Builds one ExpressOrderUpdateRequest from instant and consumable product lists plus a send date,
 * converting each item to its request type, and hands it to the express-order repository;
 * setOrderData must run first.
 */
package app.interactors

import app.domain.repository.ExpressOrderApi
import es.valrelor.portalonce.data.api.model.expressorder.ConsumProductRequest
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderUpdateRequest
import es.valrelor.portalonce.data.api.model.expressorder.InstanProductRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel

class SendExpressOrder(
        private val repository: ExpressOrderApi
) : Interactor() {

    /**
     * Reading any lateinit field before setOrderData throws UninitializedPropertyAccessException.
     */
    private lateinit var instanProductList : List<Any>
    private lateinit var consumProductList : List<Any>
    private lateinit var sendDate : String


    /**
     * Each item must be a ProductConsumable or the cast throws ClassCastException; quantity is
     * sent as its string form.
     */
    private fun toConsumProduct(item: Any): ConsumProductRequest = with(item as ProductConsumableExpressModel.ProductConsumable){
        ConsumProductRequest(productCode, product, quantity.toString())
    }

    private fun toInstanProduct(item: Any): InstanProductRequest = with(item as ProductInstantExpressModel.ProductInstant){
        InstanProductRequest(productCode, product, quantity.toString())
    }

    /**
     * Takes consumables first but places instant items before consumables in the request, after an
     * empty first argument; empty lists yield empty mapped lists.
     */
    private fun buildExpressRequest(consuOrder: List<Any>, instantOrder: List<Any>, sendDate : String) = ExpressOrderUpdateRequest("",
            instantOrder.map { product -> toInstanProduct(product) },
            consuOrder.map { product -> toConsumProduct(product) },
            sendDate)



    /**
     * Arguments follow buildExpressRequest's consumable-then-instant order.
     */
    override suspend fun run(): DomainModel = repository.updateExpressOrder(buildExpressRequest(consumProductList,instanProductList, sendDate))

    fun setOrderData(instanList: List<Any>, consumList : List<Any>, sendDate : String){
        this.instanProductList = instanList
        this.consumProductList = consumList
        this.sendDate = sendDate
    }
}

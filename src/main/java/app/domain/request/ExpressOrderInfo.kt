package app.domain.request

import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel

/**
 * The seller's express order: amount limits, send date and time, whether one is pending, and its
 * instant and consumable products.
 */
data class ExpressOrderInfo(
    val uniqueCode: String,
    val minAmount: String,
    val maxAmount: String,
    val date: String,
    val time: String,
    val isPending: Boolean,
    val error: ErrorModel?,
    val instants: List<ProductInstantExpressModel.ProductInstant>,
    val consumables: List<ProductConsumableExpressModel.ProductConsumable>
)

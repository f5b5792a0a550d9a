/*
 * Two serializable kinds: a consumable product with a mutable quantity and a maximum defaulting to
 * 10, and a stateless singleton.
 */
package es.valrelor.portalonce.domain.model

import java.io.Serializable

sealed class ProductConsumableExpressModel : Serializable {
    data class ProductConsumable constructor(
        val productCode: String,
        val product: String,
        var quantity: Int,
        val maxQuantity: Int = 10
    ): ProductConsumableExpressModel()

    object ProductConsumableHeaderExpress: ProductConsumableExpressModel()
}

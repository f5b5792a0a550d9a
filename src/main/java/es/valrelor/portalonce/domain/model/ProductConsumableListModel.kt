/*
 * Carries consumable products, defaulting to an empty list, with an optional error.
 */
package es.valrelor.portalonce.domain.model

data class ProductConsumableListModel (
    val productList: List<ProductConsumableExpressModel.ProductConsumable> = mutableListOf(),
    val error: ErrorModel? = null
) : DomainModel()

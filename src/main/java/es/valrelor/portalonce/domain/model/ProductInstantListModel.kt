/*
 * Carries instant products, defaulting to an empty list, with an optional error.
 */
package es.valrelor.portalonce.domain.model

data class ProductInstantListModel (
    val productList: List<ProductInstantExpressModel.ProductInstant> = mutableListOf(),
    val error: ErrorModel? = null
) : DomainModel()

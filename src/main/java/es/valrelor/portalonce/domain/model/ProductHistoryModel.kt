/*
 * One product history entry; its quantity is kept as a string.
 */
package es.valrelor.portalonce.domain.model

data class ProductHistoryModel(
    val product: String,
    val typeProduct: String,
    val quantity: String
): DomainModel()

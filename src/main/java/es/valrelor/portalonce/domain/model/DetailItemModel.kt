/*
 * Immutable record of product groups with equivalent and real commission and sale amounts, each
 * defaulting to zero.
 */
package es.valrelor.portalonce.domain.model

data class DetailItemModel(
    val productGroups: String = "",
    val equivalentCommissionAmount: Double = 0.0,
    val realCommissionAmount: Double = 0.0,
    val equivalentSaleAmount: Double = 0.0,
    val realSaleAmount: Double = 0.0,
) : DomainModel()

/*
 * Mutable order history list, a new ArrayList for each instance, with an optional error.
 */
package es.valrelor.portalonce.domain.model

data class ExpressOrderHistoryModel(
    val listHistory: MutableList<OrderHistoryModel> = ArrayList(),
    val error: ErrorModel? = null
) : DomainModel()

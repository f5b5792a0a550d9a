/*
 * Prize detail record whose amounts are kept as nullable strings, not numbers.
 */
package es.valrelor.portalonce.domain.model

data class DetailPrizeDetailModel(
    val specialFeature: String?,
    val amount: String?,
    val sumAmount: String?,
    val note: String?
) : DomainModel()

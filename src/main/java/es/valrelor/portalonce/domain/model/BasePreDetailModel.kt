/*
 * One prize category and amount; the euros, total and detail list may be null.
 */
package es.valrelor.portalonce.domain.model

data class BasePreDetailModel(
    val category: String,
    val amountPrize: String,
    val eurosPrize: String?,
    val totalCategory: String?,
    val detailPrize: List<DetailPrizeDetailModel>?
) : DomainModel()

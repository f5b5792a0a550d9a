/*
 * Non-null prize record that carries a list of BasePreDetailModel entries.
 */
package es.valrelor.portalonce.domain.model

data class DistributedPrizeDetailModel(
    val date: String,
    val description: String,
    val product: String,
    val basePre: List<BasePreDetailModel>,
) : DomainModel()

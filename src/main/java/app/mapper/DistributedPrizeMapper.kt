/*
 * Converts distributed-prize API responses into domain detail models, going from each prize
 * response down to its base categories and then to each category's prize details. Null text fields
 * become empty strings and missing nested lists become empty lists, while the euro, total and
 * detail values are passed on as they are.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.distributedprizes.BasePreResponse
import es.valrelor.portalonce.data.api.model.distributedprizes.DetailPrizeResponse
import es.valrelor.portalonce.data.api.model.distributedprizes.DistributedPrizeResponse
import es.valrelor.portalonce.domain.model.BasePreDetailModel
import es.valrelor.portalonce.domain.model.DetailPrizeDetailModel
import es.valrelor.portalonce.domain.model.DistributedPrizeDetailModel

/**
 * Builds a new list in the same order as the input, one model per response, so an empty input
 * gives an empty list.
 */
fun ArrayList<DistributedPrizeResponse>.toDistributedPrizeDetailModels() : ArrayList<DistributedPrizeDetailModel> {
    val distributedPrizeDetailList = arrayListOf<DistributedPrizeDetailModel>()

    this.forEach {
        distributedPrizeDetailList.add(it.toDistributedPrizeDetailModel())
    }

    return distributedPrizeDetailList
}

/**
 * A null basePre gives an empty list, so the model never holds a null category list.
 */
fun DistributedPrizeResponse.toDistributedPrizeDetailModel() = DistributedPrizeDetailModel(
    date = date.orEmpty(),
    description = description.orEmpty(),
    product = product.orEmpty(),
    basePre = basePre?.map { it.toBasePreDetailModel() } ?: arrayListOf()
)

/**
 * Arguments are positional, so their order must match BasePreDetailModel's constructor: category,
 * prize amount, euros prize, total category, then the details.
 */
fun BasePreResponse.toBasePreDetailModel() = BasePreDetailModel(
    category.orEmpty(),
    amountPrize.orEmpty(),
    eurosPrize,
    totalCategory,
    detailPrize.toDetailPrizeModels()
)

// A missing list maps to an empty one; null entries are skipped
fun List<DetailPrizeResponse?>?.toDetailPrizeModels(): List<DetailPrizeDetailModel> {
    val detailPrizeDetailList = arrayListOf<DetailPrizeDetailModel>()

    this?.forEach {
        it?.let { detailPrizeDetailModel ->
            detailPrizeDetailList.add(detailPrizeDetailModel.toDetailPrizeDetailModel())
        }
    }

    return detailPrizeDetailList
}

fun DetailPrizeResponse.toDetailPrizeDetailModel() = DetailPrizeDetailModel(
    specialFeature = specialFeature,
    amount = amount,
    sumAmount = sumAmount,
    note = note

)

/*
 * Builds the list sections shown for distributed prizes, with a layout chosen by the lottery type
 * string. Each prize is visited in order, and its basePre entries become sections or whole list
 * items. Any type other than the three handled ones returns an empty list.
 */
package app.domain.request

import es.valrelor.portalonce.domain.model.PrizesModel
import es.valrelor.portalonce.presentation.widget.virtualoffice.ListSectionInfoItem
import es.valrelor.portalonce.presentation.widget.virtualoffice.SectionInfoItem

fun PrizesModel.buildPrizeSections(type: String): List<ListSectionInfoItem> {
    val result = ArrayList<ListSectionInfoItem>()

    distributedPrizes.forEach { prize ->
        val date = prize.date

        // Under "LOTERIA PASIVA", a prize with two basePre entries gives two list items, titled
        // product plus category. Under "LOTERIA ACTIVA" it gives one item holding two sections.
        when (type) {
            "LOTERIA PASIVA" -> prize.basePre.forEach { basePre ->

                val product = prize.product + " " + basePre.category
                val sections = ArrayList<SectionInfoItem>()
                // A null detailPrize list still adds the item, with no sections.
                basePre.detailPrize?.forEach { detailPrize ->
                    sections.add(
                        SectionInfoItem(
                            detailPrize.specialFeature,
                            null,
                            date,
                            detailPrize.amount,
                            detailPrize.sumAmount,
                            detailPrize.note
                        )
                    )
                }

                // This throws NullPointerException when totalCategory returns null.
                result.add(ListSectionInfoItem(product, sections,basePre.amountPrize,basePre.totalCategory!!))
            }
            "LOTERIA INSTANTANEA", "LOTERIA ACTIVA" -> {
                // Under these types, one section list is filled per prize, with one section per
                // basePre category.
                val sections = ArrayList<SectionInfoItem>()
                prize.basePre.forEach { basePre ->
                    sections.add(
                        SectionInfoItem(
                            basePre.category,
                            basePre.eurosPrize,
                            date,
                            basePre.amountPrize,
                            "",
                            ""
                        )
                    )
                }
                // Only the title differs here: "LOTERIA ACTIVA" uses the product and "LOTERIA
                // INSTANTANEA" uses the description.
                when (type) {
                    "LOTERIA ACTIVA" -> result.add(ListSectionInfoItem(prize.product, sections))
                    "LOTERIA INSTANTANEA" -> result.add(
                        ListSectionInfoItem(
                            prize.description,
                            sections
                        )
                    )
                }
            }
            else -> {}
        }

    }

    return result
}

package app.domain.request

import es.valrelor.portalonce.domain.model.PrizesModel
import es.valrelor.portalonce.presentation.widget.virtualoffice.ListSectionInfoItem
import es.valrelor.portalonce.presentation.widget.virtualoffice.SectionInfoItem

/**
 * Types other than the three handled lottery types produce an empty list.
 */
fun PrizesModel.buildPrizeSections(type: String): List<ListSectionInfoItem> {
    val result = ArrayList<ListSectionInfoItem>()

    getDistributedPrizes().forEach { prize ->
        val date = prize.getDate()

        when (type) {
            "LOTERIA PASIVA" -> prize.getBasePre().forEach { basePre ->

                val product = prize.getProduct() + " " + basePre.getCategory()
                val sections = ArrayList<SectionInfoItem>()
                // A null detail list gives a list with no sections.
                basePre.getDetailPrize()?.forEach { detailPrize ->
                    sections.add(
                        SectionInfoItem(
                            detailPrize.getSpecialFeature(),
                            null,
                            date,
                            detailPrize.getAmount(),
                            detailPrize.getSumAmount(),
                            detailPrize.getNote()
                        )
                    )
                }

                // This throws NullPointerException when getTotalCategory() returns null.
                result.add(ListSectionInfoItem(product, sections,basePre.getAmountPrize(),basePre.getTotalCategory()!!))
            }
            "LOTERIA INSTANTANEA", "LOTERIA ACTIVA" -> {
                // Instant and active lottery give one list per prize, with one section per base
                // entry.
                val sections = ArrayList<SectionInfoItem>()
                prize.getBasePre().forEach { basePre ->
                    sections.add(
                        SectionInfoItem(
                            basePre.getCategory(),
                            basePre.getEurosPrize(),
                            date,
                            basePre.getAmountPrize(),
                            "",
                            ""
                        )
                    )
                }
                // Only the title differs, product for active and description for instant.
                when (type) {
                    "LOTERIA ACTIVA" -> result.add(ListSectionInfoItem(prize.getProduct(), sections))
                    "LOTERIA INSTANTANEA" -> result.add(
                        ListSectionInfoItem(
                            prize.getDescription(),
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

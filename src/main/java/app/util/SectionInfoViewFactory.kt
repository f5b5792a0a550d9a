/*
 * Builds lottery section views from section data, with a type code choosing the layout: 0 plain, 1
 * euro, 2 total. A section view holds one row view per list item and gets its title. Only type 1
 * adds a right-hand title and a total prize. Rows differ by type in how the date, number, amount
 * and subtitle are written.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import app.format.DateFormats
import app.selrerio.LotteryListItemView
import app.selrerio.SectionLotteryListView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.widget.virtualoffice.ListSectionInfoItem
import es.valrelor.portalonce.presentation.widget.virtualoffice.SectionInfoItem

fun AppCompatActivity.createPlainSection(sectionInfoItem: ListSectionInfoItem) =
    createSectionView(sectionInfoItem, 0)

fun AppCompatActivity.createEuroSection(sectionInfoItem: ListSectionInfoItem) =
    createSectionView(sectionInfoItem, 1)

fun AppCompatActivity.createTotalSection(sectionInfoItem: ListSectionInfoItem) =
    createSectionView(sectionInfoItem, 2)

private fun AppCompatActivity.createSectionItemView(
    sectionInfo: SectionInfoItem,
    lotteryType: Int
): LotteryListItemView {
    val item = LotteryListItemView(
        this@createSectionItemView,
        null,
        R.style.Text_TextInput
    ).apply {
        setStatus(sectionInfo.title)
        setDate(when (lotteryType) {
            // Types 0 and 2 turn a dd-MM-yyyy date into the day and full month name; type 1 shows
            // the date as given.
            0, 2 -> DateFormats.reformatDate(sectionInfo.date, "dd-MM-yyyy", "dd MMMM")
            else -> sectionInfo.date
        })
        setNumber(when (lotteryType) {
            0, 2 -> "${getString(R.string.text_amount)} ${sectionInfo.number}"
            // The plural form is chosen by the number as an integer, or by 1 when the number is
            // null.
            1 -> this@createSectionItemView.resources.getQuantityString(
                R.plurals.text_amount_ud_android,
                sectionInfo.number?.toInt() ?: 1,
                sectionInfo.number
            )

            else -> sectionInfo.number
        })
        setSumAmount(when (lotteryType) {
            1 -> "${getString(R.string.category_euro).format(sectionInfo.sumAmount)} "
            else -> sectionInfo.sumAmount
        })
        if (lotteryType == 0 || lotteryType == 2) {
            // Only types 0 and 2 get a subtitle, written as the total label, the value and a euro
            // sign.
            setSubtitle("${getString(R.string.total)} ${sectionInfo.subtitle} €")
        }
    }
    return item
}

private fun AppCompatActivity.createSectionView(
    sectionInfo: ListSectionInfoItem,
    lotteryType: Int
): SectionLotteryListView {
    val viewGroup = SectionLotteryListView(this@createSectionView, null, 0)
    viewGroup.addViews(buildItemViews(sectionInfo, lotteryType))
    viewGroup.setTitle(sectionInfo.title)
    if (lotteryType == 1) {
        viewGroup.setTitleRight(sectionInfo.titleRight)
        viewGroup.setTotalPrize(sectionInfo.totalAmount)
    }
    return viewGroup
}

private fun AppCompatActivity.buildItemViews(
    sectionInfo: ListSectionInfoItem,
    lotteryType: Int
): List<LotteryListItemView> {
    val views = mutableListOf<LotteryListItemView>()
    var note = ""
    sectionInfo.listInfoItems.forEach {
        views.add(
            createSectionItemView(
                sectionInfo = it,
                lotteryType = lotteryType
            )
        )
        if (it.note.isNullOrEmpty().not()) {
            // Only the last non-empty note is kept; its content matters only for whether any note
            // exists.
            note = it.note!!
        }
    }
    // The last row gets the indicator when any item carries a note
    if (note.isNotEmpty()) {
        // note is set only inside the loop, so the list holds at least one view here.
        views.last().showIndicator()
    }
    return views
}

/*
 * Totals a GroupsModel's sales for display; an empty detailList yields an empty string.
 */
package app.domain.request

import app.util.formatGermanNumber
import es.valrelor.portalonce.domain.model.GroupsModel

fun GroupsModel.formatTotal(): String = when {
    // Details of 1.5+2.0 and 0.5+0.0 sum to 4.0 before formatting.
    detailList.isEmpty().not() -> {
        var total = 0.0
        detailList.forEach {
            total += it.realSaleAmount + it.equivalentSaleAmount
        }
        total.formatGermanNumber()
    }
    else -> ""
}

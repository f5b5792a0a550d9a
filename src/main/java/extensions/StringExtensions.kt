/*
 * Small String helpers for showing values, plus a year filter for selector models.
 */
package extensions

import android.content.Context
import app.domain.selector.CodeItem
import app.util.formatAmountWithCurrency
import app.util.orNoData
import es.valrelor.portalonce.domain.model.SelectorListModel

/** A missing or blank value shows the "Sin datos" text. */
fun String?.textOrDefault(context: Context): String = orNoData(this, context)

fun String?.orTaxNoData(context: Context): String = app.util.orTaxNoData(this, context)

/** "12.5" shows as "12,5 €". */
fun String.amount(): String = formatAmountWithCurrency(this)

/** Keeps, in the model's list, only the years from [year] on, and returns them. */
fun SelectorListModel.filterYearsFrom(year: Int): List<CodeItem> {
    // The model's list itself is replaced. Codes that are not numbers count as 0: with year 2020,
    // "2019", "2021" and "x" leave only "2021".
    list = list.filter { (it.code.toIntOrNull() ?: 0) >= year }
    return list
}

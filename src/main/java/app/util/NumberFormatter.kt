package app.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * German grouping with at least two decimals, so 1234.5 becomes "1.234,50".
 */
fun Double.formatGermanNumber(): String {
    val decimalFormat: DecimalFormat =
        NumberFormat.getNumberInstance(Locale.GERMAN) as DecimalFormat
    decimalFormat.minimumFractionDigits = 2
    return decimalFormat.format(this)
}

fun formatEuro(d: Double?): String = "${d?.formatGermanNumber()} €"

fun formatPercent(d: Double?): String = "${d?.formatGermanNumber()} %"

/**
 * The number forms the screens call by object name: amounts in euros, percentages, and plain
 * German-grouped numbers.
 */
object NumberFormatter {

    fun formatGermanNumber(d: Double): String = d.formatGermanNumber()

    fun formatEuro(d: Double?): String = app.util.formatEuro(d)

    fun formatPercent(d: Double?): String = app.util.formatPercent(d)

    fun format(d: Double?): String = formatEuro(d)

    fun formatAmount(d: Double?): String = formatEuro(d)

    fun formatPercentage(d: Double?): String = formatPercent(d)

    /** Null when the value is not a finite number. */
    fun formatOrNull(d: Double): String? = if (d.isFinite()) formatPercent(d) else null
}

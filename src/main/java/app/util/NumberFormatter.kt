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

/*
 * String helpers for amounts, form validation and display: converting between comma and dot
 * decimals, defaulting blank amounts, checking email, phone and Spanish IBAN text, substituting
 * no-data messages, stripping accents and writing booleans as S or N.
 */
package app.util

import android.content.Context
import android.util.Patterns
import es.valrelor.portalonce.R
import java.math.BigInteger
import java.text.Normalizer

/**
 * Example: "1,50 €" becomes "1.50".
 */
fun String.formatAmount(): String = replace(",", ".")
    .removeSuffix(" €")

fun normalizeDecimal(value: String?): String {
    return when {
        value.isNullOrBlank() -> value!!
        // Only the first dot becomes a comma, and only when no comma is present: "12.5" gives
        // "12,5", while "1.234,5" is returned unchanged.
        value.contains(".") && !value.contains(",") -> StringBuilder(value).let {
            it.replace(
                it.indexOf("."),
                it.indexOf(".") + 1,
                ","
            )
            it.toString()
        }

        else -> value
    }
}

fun formatAmountWithCurrency(amount: String?): String {
    return "${normalizeDecimal(amount)} €"
}

fun defaultAmountIfEmpty(amount: String?): String {
    return if (amount.isNullOrBlank()) {
        "0,00"
    } else {
        amount
    }
}

fun String?.toDisplayText(): String = defaultAmountIfEmpty(this)

/**
 * False for null, empty or whitespace-only text.
 */
fun String?.isNotBlank() =
    !isNullOrEmpty() && isBlank().not()

fun String.hasLength(n: Int): Boolean = length == n

val String.isValidEmail: Boolean
    get() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

val String.isValidIban: Boolean
    get() {
        if (hasLength(24).not()) {
            return false
        }
        if (startsWith("ES").not()) {
            return false
        }
        val ibanCleaned = replace(" ", "")
        if (ibanCleaned.length < 15 || ibanCleaned.length > 34) {
            return false
        }
        // Move country code and check digits to the end, then the numeric value mod 97 must be 1
        val modulo = "97"
        val ibanBody = ibanCleaned.substring(4)
        val countryAndControl = ibanCleaned.substring(0, 4)
        val ibanTransformed = ibanBody.plus(countryAndControl)
        val ibanNumericBuffer = StringBuilder()
        ibanTransformed.indices.map {
            // Digits keep their value and letters become 10 to 35, so E and S add 14 and 28; any
            // other character makes the IBAN invalid.
            val charValue = Character.getNumericValue(ibanTransformed[it])
            if (charValue < 0) return false
            ibanNumericBuffer.append(charValue)
        }
        val ibanCode = ibanNumericBuffer.toString()

        val ibanBigInteger = BigInteger(ibanCode)
        val ibanBigMod = BigInteger(modulo)
        val mod = ibanBigInteger.mod(ibanBigMod)

        return mod.toInt() == 1
    }

val String.isValidPhone: Boolean
    get() = Patterns.PHONE.matcher(this).matches()

/**
 * Falls back to the resource text when the value is null, empty or only whitespace.
 */
fun orTaxNoData(taxNo: String?, context: Context): String =
    if (taxNo.isNullOrBlank()) context.getString(R.string.data_tax_no_data)
    else taxNo

fun orNoData(taxNo: String?, context: Context): String =
    if (taxNo.isNullOrBlank()) context.getString(R.string.text_no_data)
    else taxNo

fun String.removeAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")

/**
 * Boolean flags go to the middleware as "S" or "N", as the seller flag does elsewhere.
 */
fun toRequestParam(value: Boolean): String = if (value) "S" else "N"

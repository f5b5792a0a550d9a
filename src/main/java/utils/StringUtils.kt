/*
 * Each method either forwards to an app.util helper or is a one-line Kotlin check, so the actual
 * rules live in app.util. Several display methods share orNoData and therefore give the same "Sin
 * datos" result.
 */
package utils

import android.content.Context
import app.util.defaultAmountIfEmpty
import app.util.formatAmountWithCurrency
import app.util.hasLength
import app.util.isNotBlank
import app.util.isValidEmail
import app.util.isValidIban
import app.util.isValidPhone
import app.util.normalizeDecimal
import app.util.orNoData
import app.util.orTaxNoData

/**
 * The string checks and display forms the screens call by object name; the work is done by the
 * functions in app.util.
 */
object StringUtils {

    /** A missing or blank value shows the "Sin datos" text. */
    fun formatValue(value: String?, context: Context): String = orNoData(value, context)

    /**
     * Same result as formatValue, as are the three methods that follow.
     */
    fun valueOrDefault(value: String?, context: Context): String = orNoData(value, context)

    fun textOrPlaceholder(value: String?, context: Context): String = orNoData(value, context)

    fun toDisplayValue(value: String?, context: Context): String = orNoData(value, context)

    fun formatText(value: String?, context: Context): String = orNoData(value, context)

    /**
     * The call is qualified because an unqualified orTaxNoData here would resolve to this method
     * itself and recurse.
     */
    fun orTaxNoData(value: String?, context: Context): String = app.util.orTaxNoData(value, context)

    /** A missing or blank amount shows as "0,00". */
    fun orDefault(value: String?): String = defaultAmountIfEmpty(value)

    fun formatAmount(amount: String?): String = formatAmountWithCurrency(amount)

    /**
     * Appends a space and a percent sign to normalizeDecimal's result; for a normalized value of
     * 12,5 the text is "12,5 %".
     */
    fun formatPercentage(percentage: String?): String = "${normalizeDecimal(percentage)} %"

    /**
     * An empty value counts as missing here, but a value of only spaces passes; isValidString
     * rejects blanks as well.
     */
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    fun isValidString(value: String?): Boolean = value.isNotBlank()

    fun isValidCode(code: String?): Boolean = code.isNotBlank()

    fun hasLength(value: String, length: Int): Boolean = value.hasLength(length)

    /** At least [minLength] characters. */
    fun isValidLength(value: String, minLength: Int): Boolean = value.length >= minLength

    /**
     * Takes a non-null value only; isValidIban below also accepts null and returns false for it.
     */
    fun isValidFormat(iban: String): Boolean = iban.isValidIban

    fun isValidIban(iban: String?): Boolean = iban?.isValidIban == true

    fun isValidEmail(email: String?): Boolean = email?.isValidEmail == true

    fun isValidPhone(phone: String?): Boolean = phone?.isValidPhone == true

    /** The card and vest name of a seller: required, any text. */
    fun isValidNif(nif: String?): Boolean = nif.isNotBlank()
}

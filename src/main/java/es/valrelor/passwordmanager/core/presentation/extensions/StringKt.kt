/*
 * String helpers: one spreads the digits of a string apart, and the other tests for visible
 * content.
 */
package es.valrelor.passwordmanager.core.presentation.extensions

import kotlin.collections.toList

fun String.spaceDigits(): String {
    // Any character other than a digit or space makes toInt throw NumberFormatException; for
    // example, "12 34" becomes "1 2 3 4".
    val numbers = this.replace(" ", "").map { it.toString().toInt() }.toList()
    return numbers.joinToString(separator = " ")
}

fun String?.isNotBlank() = !this.isNullOrEmpty() && !this.isBlank()

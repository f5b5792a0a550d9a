/*
 * Restricts decimal text input by checking the field's current text against a pattern.
 */
package es.valrelor.portalonce.presentation.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(maxIntegers: Int, maxDecimals: Int) : InputFilter {
    private val pattern: Pattern = Pattern.compile("[0-9]{0," + (maxIntegers - 1) + "}+((\\.[0-9]{0," + (maxDecimals - 1) + "})?)||(\\.)?")

    /**
     * This tests dest, the text already present, not source: with (3, 3), "12.5" keeps the edit,
     * while "123" swaps it for empty.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val matcher = pattern.matcher(dest)
        return if (!matcher.matches()) "" else null

    }
}

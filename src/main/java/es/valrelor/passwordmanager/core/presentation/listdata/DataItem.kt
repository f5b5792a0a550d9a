/*
 * A serializable, mutable row of a data list: a hint given as a resource id or as text, a value,
 * and display flags.
 */
package es.valrelor.passwordmanager.core.presentation.listdata

import java.io.Serializable

data class DataItem(
    var hint: Int,
    var hintText: String,
    var value: String,
    var lines: Int = 1,
    var showSeparator: Boolean = false,
    var isTextView: Boolean = false,
    var isTextViewSubtitle: Boolean = false,
    var isEnabled: Boolean = true,
    var allowMultiline: Boolean = false
) : Serializable {
    /**
     * This short constructor leaves hintText empty and every flag at its default value.
     */
    constructor(hint: Int, value: String) : this(hint, "", value)
}

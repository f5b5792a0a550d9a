/*
 * Serializable model for a labelled value row. The label comes from a string resource id (hint) or
 * from literal text (hintText), and the other fields set display options.
 */
package es.valrelor.portalonce.presentation.common.listdatafragment

import java.io.Serializable

data class DataItem (
    var hint: Int,
    var hintText: String,
    var value: String,
    var lines: Int = 1,
    var showSeparator: Boolean = false,
    var isTextView: Boolean = false,
    var isTextViewSubtitle : Boolean = false,
    var isEnabled : Boolean = true,
    var allowMultiline : Boolean = false
) : Serializable {
    constructor(hint: Int, value: String) : this(hint, "", value)
    constructor(hint: Int, value: String, lines: Int) : this(hint, "", value, lines)
    constructor(hint: Int, value: String, showSeparator: Boolean) : this(hint, "", value, showSeparator = showSeparator)
    /**
     * Uses the literal label. hint becomes 0, meaning no resource.
     */
    constructor(hintText: String, value: String) : this(0, hintText, value)
}

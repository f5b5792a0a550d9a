/*
 * Extensions for text fields and views: a listener that passes on only the final text, a guard
 * that strips leading spaces as they are typed, two ways to show a field error, and a visibility
 * toggle. Both error helpers hide the separate error TextView from accessibility and install
 * TextInputAccessibilityDelegate, so the error is announced once, as part of the field's node.
 */
@file:JvmName("ViewKt")

package es.valrelor.passwordmanager.core.presentation.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.passwordmanager.R.style as StyleResources
import es.valrelor.passwordmanager.R.id as ViewIds

/**
 * Only afterTextChanged forwards anything; it passes the whole current text as a String.
 */
fun EditText.addAfterTextChangedListener(
    afterTextChanged: (String) -> Unit
) = addTextChangedListener(
    object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) = afterTextChanged.invoke(editable.toString())
    }
)

fun EditText.avoidInitSpace() {
    addAfterTextChangedListener {
        // setText fires this listener again, but the trimmed text no longer starts with a space,
        // so the second pass does nothing. For example, " ab " becomes "ab" with the cursor at 2.
        if (it.isNotEmpty() && it.startsWith(" ")) {
            val trimmed = it.trim()
            setText(trimmed)
            // An input made only of spaces trims to an empty string, so no selection is set.
            if (trimmed.lastIndex >= 0) {
                // The cursor goes to the end of the trimmed text, so it stays within the new text.
                setSelection(trimmed.length)
            }
        }
    }
}

fun TextInputLayout.showError(text: String) {
    error = text
    // Hiding the error TextView keeps screen readers from announcing the error a second time,
    // apart from the field.
    findViewById<TextView>(ViewIds.errorText)?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    // Append error message to node info text of TextInputLayout (for screenreaders)
    setTextInputAccessibilityDelegate(TextInputAccessibilityDelegate(this))
}

/**
 * Unlike showError, this also turns error display on and applies the textAppearance style to both
 * the hint and the error.
 */
fun TextInput.showInputError(text: String) {
    error = text
    isErrorEnabled = true
    val textAppearance = StyleResources.textAppearance
    setHintTextAppearance(textAppearance)
    setErrorTextAppearance(textAppearance)
    findViewById<TextView>(ViewIds.errorText)?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    // Append error message to node info text of TextInputLayout (for screenreaders)
    setTextInputAccessibilityDelegate(TextInputAccessibilityDelegate(this))
}

fun View.setVisible(visible: Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

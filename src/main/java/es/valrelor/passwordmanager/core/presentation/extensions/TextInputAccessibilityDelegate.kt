/*
 * Adjusts the accessibility node of a TextInputLayout so that screen readers hear its error
 * together with the field. The default node info is filled first. After that, the edit text's
 * content is used as the node text; when an error is set, that text is replaced by the error alone
 * for password-toggle fields, or the node's error is appended after it for other fields.
 */
package es.valrelor.passwordmanager.core.presentation.extensions

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputLayout

class TextInputAccessibilityDelegate(private val layout: TextInputLayout) : TextInputLayout.AccessibilityDelegate(layout) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        layout.editText?.let {
            var text: CharSequence = it.text
            if (!layout.error.isNullOrEmpty()) {
                if (layout.endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                    // With a password toggle only the error is put on the node
                    info.text = layout.error.toString()
                    return
                } else {
                    // The appended error is the one the superclass placed on the node, not the
                    // layout's error read above.
                    text = "$text ${info.error}"
                }
            }
            // If the layout has no edit text, the node keeps the text the superclass set.
            info.text = text
        }
    }
}

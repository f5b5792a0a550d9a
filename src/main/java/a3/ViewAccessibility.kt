/*
 * One extension that relabels the view's standard click action through
 * ViewCompat.replaceAccessibilityAction, passing a label but no command of its own.
 */
package a3

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/** Screen readers announce [description] as what a click on this view does; the click stays. */
fun View.setClickDescription(description: String) {
    ViewCompat.replaceAccessibilityAction(this, AccessibilityActionCompat.ACTION_CLICK, description, null)
}

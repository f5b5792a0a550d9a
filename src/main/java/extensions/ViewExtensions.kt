/*
 * View helpers shared by screens: visibility and keyboard, accessibility focus and headings, a
 * coloured clickable span inside existing text, input errors, list spacing and fragment navigation
 * in an activity container. The four fragment helpers differ only in whether they add or replace
 * and whether they leave a Back step. reset empties the back stack first.
 */
package extensions

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import kotlin.math.roundToInt

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's space in the layout, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * For example, 8 dp at a density of 2.75 gives 22 px.
 */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The flag 0 hides the keyboard whether it was shown implicitly or explicitly.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** The Done key closes the keyboard; the action is left unconsumed. */
fun EditText.hideKeyboardOnDone() {
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) v.hideKeyboard()
        // Returning false lets the editor's default Done handling run too.
        false
    }
}

/** Moves the screen reader's focus to this view. */
fun View.requestAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

fun View.setAccessibilityHeading() {
    ViewCompat.setAccessibilityHeading(this, true)
}

/**
 * Makes [text], inside the view's text, a link in [color] that runs [onSpanClick]. A view whose
 * text does not hold [text] shows [text] alone, all of it the link.
 */
fun TextView.setClickableSpan(text: String, @ColorRes color: Int, onSpanClick: () -> Unit) {
    val content = this.text?.toString().orEmpty()
    // indexOf gives -1 when text is absent; it becomes 0, so the span starts at the beginning of
    // text shown alone.
    val start = content.indexOf(text).coerceAtLeast(0)
    val spannable = SpannableString(if (content.contains(text)) content else text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onSpanClick()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is set after super, so it replaces the link colour the base span applies.
            ds.color = ContextCompat.getColor(context, color)
        }
    }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
    // Without LinkMovementMethod, taps would not reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}

fun setLayoutError(layout: TextInputLayout, message: String) {
    layout.error = message
}

fun setTextInputError(input: TextInput, message: String) = input.showError(message)

fun RecyclerView.resetToFirstPosition() = scrollToPosition(0)

/** An 8 dp gap under every row. */
fun RecyclerView.setSpacing() {
    val space = dpToPx(8)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom offset is set, so the last row also gets the gap.
            outRect.bottom = space
        }
    })
}

/** Adds [fragment] over the container's current one; Back returns to that one. */
fun AppCompatActivity.add(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment)
        .addToBackStack(null)
        .commit()
}

/** Puts [fragment] in place of the container's current one; Back brings that one back. */
fun AppCompatActivity.replace(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .addToBackStack(null)
        .commit()
}

/** Shows [fragment] as the container's content, with no Back step to what it held. */
fun AppCompatActivity.navigateTo(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .commit()
}

/** Drops every Back step, then shows [fragment] as the container's content. */
fun AppCompatActivity.reset(fragment: Fragment, containerId: Int) {
    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    navigateTo(fragment, containerId)
}

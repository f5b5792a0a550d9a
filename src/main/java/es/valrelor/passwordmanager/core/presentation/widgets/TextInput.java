/*
 * Material text field that creates its own TextInputEditText instead of taking one from the
 * layout. Helpers that tolerate a missing inner field read and set its text, filters and id.
 * Subclasses such as the date and list selectors rely on the two-argument constructor having added
 * the field. showError, showErrorRes and clearInput switch the error area on or off together with
 * its message.
 */
package es.valrelor.passwordmanager.core.presentation.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Text field of the password manager forms: a TextInputLayout that holds its own EditText.
 */
public class TextInput extends TextInputLayout {

    public TextInput(Context context) {
        this(context, null);
    }

    public TextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hint given in the layout moves into the field, as with an EditText child; so does the
        // input type (a password field, say).
        TextInputEditText editText = new TextInputEditText(getContext());
        // The inputType attribute is read from the android namespace. With no attributes or no
        // value it stays 0, and the field keeps its default input type.
        int inputType = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", 0);
        if (inputType != 0) editText.setInputType(inputType);
        addView(editText);
    }

    /**
     * A field built in code, with the style [defStyleAttr], [lines] lines and the hint string
     * [hint] (0 for none).
     */
    public TextInput(Context context, AttributeSet attrs, int defStyleAttr, int lines, int hint) {
        // Wrapping the context applies defStyleAttr as a theme overlay. getContext then returns
        // the wrapper, so the inner field gets the same theme.
        super(new android.view.ContextThemeWrapper(context, defStyleAttr), attrs);
        TextInputEditText editText = new TextInputEditText(getContext());
        editText.setLines(lines);
        addView(editText);
        if (hint != 0) setHint(context.getString(hint));
    }

    /** The typed text, never null. */
    public String getText() {
        EditText editText = getEditText();
        return editText == null || editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setText(String text) {
        EditText editText = getEditText();
        if (editText != null) editText.setText(text);
    }

    /** The typed text, as the app's forms read it. */
    public String getValue() {
        return getText();
    }

    public void setInputFilter(InputFilter[] filters) {
        EditText editText = getEditText();
        if (editText != null) editText.setFilters(filters);
    }

    /**
     * Gives the inner field an id of its own, so its typed text is saved and restored apart from
     * the other fields of the screen.
     */
    public void swapEditTextId() {
        EditText editText = getEditText();
        // generateViewId gives a fresh id on each call, so calling this again changes the id
        // again.
        if (editText != null) editText.setId(View.generateViewId());
    }

    public void showError(String message) {
        // Unlike showErrorRes, this takes a ready string and never switches the error area off,
        // even for null.
        setErrorEnabled(true);
        setError(message);
    }

    /** Empties the field and takes its error off. */
    public void clearInput() {
        setText("");
        showErrorRes(null);
    }

    /** Shows the string [errorRes] as the field's error, or none when it is null. */
    public void showErrorRes(@Nullable Integer errorRes) {
        if (errorRes == null) {
            setError(null);
            setErrorEnabled(false);
        } else {
            setErrorEnabled(true);
            setError(getContext().getString(errorRes));
        }
    }
}

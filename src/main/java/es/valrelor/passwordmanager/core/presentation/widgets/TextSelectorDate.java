/*
 * Date field built on TextInput. Its inner field is made non-focusable, so a tap opens a
 * DatePickerDialog instead of the keyboard. The picked day is stored in selected, and getValue
 * formats it both for the field text and for callers; setFormatterDate reformats a choice already
 * made. The min and max bounds and the two today flags are read only when the picker opens, so
 * changes apply from the next tap. validate and clear depend on selected alone.
 */
package es.valrelor.passwordmanager.core.presentation.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import es.valrelor.passwordmanager.R;
import es.valrelor.passwordmanager.core.presentation.extensions.CalendarKtKt;

/**
 * Date field: a tap opens a date picker and the chosen date is shown as dd/MM/yyyy, or with the
 * pattern given to setFormatterDate.
 */
public class TextSelectorDate extends TextInput {
    private boolean previousDateDisabled = false;
    private boolean maxDateDisabled = false;
    private Calendar selected;
    @Nullable
    private String pattern;
    @Nullable
    private Calendar minDate;
    @Nullable
    private Calendar maxDate;

    public TextSelectorDate(Context context) {
        this(context, null);
    }

    public TextSelectorDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getEditText is non-null here because the TextInput constructor has already added the
        // field.
        getEditText().setFocusable(false);
        getEditText().setOnClickListener(v -> showPicker());
    }

    /** The chosen date as dd/MM/yyyy (or the set pattern), or "" when none was chosen. */
    public String getValue() {
        if (selected == null) return "";
        return pattern == null ? CalendarKtKt.formatDate(selected)
                : new SimpleDateFormat(pattern, Locale.getDefault()).format(selected.getTime());
    }

    /** The chosen date, or today when none was chosen. */
    public Calendar getValueCalendar() {
        // A clone is returned, so changes made by the caller don't alter the stored choice.
        return selected != null ? (Calendar) selected.clone() : Calendar.getInstance();
    }

    /** The pattern the chosen date is shown with, e.g. "dd/MM/yyyy". */
    public void setFormatterDate(String pattern) {
        this.pattern = pattern;
        if (selected != null) setText(getValue());
    }

    /** With true, days before today cannot be chosen. */
    public void setPreviousDateDisabled(boolean disabled) {
        previousDateDisabled = disabled;
    }

    /** With true, days after today cannot be chosen. */
    public void setMaxDateDisabled(boolean disabled) {
        maxDateDisabled = disabled;
    }

    /** Days before [date] cannot be chosen. */
    public void setMinDate(Calendar date) {
        minDate = date;
    }

    /** Days after [date] cannot be chosen. */
    public void setMaxDate(Calendar date) {
        maxDate = date;
    }

    /** True when a date was chosen; otherwise the field shows the empty-field error. */
    public boolean validate() {
        if (selected == null) showErrorRes(R.string.error_emptyField);
        return selected != null;
    }

    /** Takes the chosen date and the error off the field. */
    public void clear() {
        selected = null;
        clearInput();
    }

    private void showPicker() {
        // The dialog opens on the chosen day, or on today when none was chosen.
        Calendar initial = selected != null ? selected : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // clear zeroes every field first, so the stored date is midnight of the chosen day and
            // carries no time from the moment of picking.
            date.clear();
            date.set(year, month, day);
            selected = date;
            setText(getValue());
            // Picking a date also removes an error left by validate.
            showErrorRes(null);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        // The today bounds use the current moment, read once when the picker opens.
        long now = System.currentTimeMillis();
        // A bound given as a date wins over the today bound of the flags.
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        else if (previousDateDisabled) dialog.getDatePicker().setMinDate(now);
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        else if (maxDateDisabled) dialog.getDatePicker().setMaxDate(now);
        dialog.show();
    }
}

package es.valrelor.passwordmanager.core.presentation.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

import es.valrelor.passwordmanager.core.presentation.extensions.CalendarKtKt;

/**
 * Date field: a tap opens a date picker and the chosen date is shown as dd/MM/yyyy.
 */
public class TextSelectorDate extends TextInput {
    private boolean previousDateDisabled = false;
    private boolean maxDateDisabled = false;
    private Calendar selected;

    public TextSelectorDate(Context context) {
        this(context, null);
    }

    public TextSelectorDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        getEditText().setFocusable(false);
        getEditText().setOnClickListener(v -> showPicker());
    }

    /** The chosen date as dd/MM/yyyy, or "" when none was chosen. */
    public String getValue() {
        return selected == null ? "" : CalendarKtKt.formatDate(selected);
    }

    /** With true, days before today cannot be chosen. */
    public void setPreviousDateDisabled(boolean disabled) {
        previousDateDisabled = disabled;
    }

    /** With true, days after today cannot be chosen. */
    public void setMaxDateDisabled(boolean disabled) {
        maxDateDisabled = disabled;
    }

    public void showError(String message) {
        setErrorEnabled(true);
        setError(message);
    }

    private void showPicker() {
        Calendar initial = selected != null ? selected : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(year, month, day);
            selected = date;
            setText(getValue());
            showErrorRes(null);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        long now = System.currentTimeMillis();
        if (previousDateDisabled) dialog.getDatePicker().setMinDate(now);
        if (maxDateDisabled) dialog.getDatePicker().setMaxDate(now);
        dialog.show();
    }
}

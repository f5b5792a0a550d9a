/*
 * A date field that keeps its value in one Calendar. onSelect opens a date picker set on that
 * Calendar and bounded by maxDate and, optionally, by today. A pick updates the Calendar, redraws
 * the text through showDate and tells the listener whether the day changed. Getters and setters
 * clone, so neither side can change the other's Calendar. setDefaultValue, setYear and
 * resetToToday change the Calendar without redrawing the text, unlike setValueCalendar.
 */
package es.valrelor.portalonce.presentation.widget.selector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.domain.selector.TextSelectorView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Selector de fecha: al pulsarlo abre un calendario y muestra el día elegido con el formato dado
 * (dd/MM/yyyy si no se da otro).
 */
public class TextSelectorDate extends TextSelectorView {
    /**
     * Starts at the current moment, so the getters return today until a day is picked or set.
     */
    private Calendar calendar = Calendar.getInstance();
    private String pattern = "dd/MM/yyyy";
    @Nullable
    private Calendar maxDate;
    private boolean previousDateDisabled = false;
    @Nullable
    private Function1<? super Boolean, Unit> listener;
    @Nullable
    private Function0<Unit> customTextListener;

    public TextSelectorDate(Context context) {
        super(context);
    }

    public TextSelectorDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Patrón de SimpleDateFormat con el que se muestra la fecha, p. ej. "dd/MM/yyyy". */
    public void setFormatterDate(String pattern) {
        this.pattern = pattern;
    }

    /** La fecha con la que se abre el calendario y que se devuelve mientras no se elija otra. */
    public Calendar getDefaultValue() {
        return (Calendar) calendar.clone();
    }

    public void setDefaultValue(Calendar date) {
        calendar = (Calendar) date.clone();
    }

    @Nullable
    public Calendar getMaxDate() {
        return maxDate;
    }

    /** No se pueden elegir días posteriores a [date]. */
    public void setMaxDate(@Nullable Calendar date) {
        maxDate = date;
    }

    /** Con true no se pueden elegir días anteriores a hoy. */
    public void setPreviousDateDisabled(boolean disabled) {
        previousDateDisabled = disabled;
    }

    /** [listener] recibe, tras cada elección, si el día elegido es distinto del anterior. */
    public void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    /** [listener] se llama cada vez que cambia la fecha mostrada. */
    public void setCustomTextListener(Function0<Unit> listener) {
        customTextListener = listener;
    }

    /** Copia de la fecha elegida (o de la inicial si no se eligió ninguna). */
    public Calendar getValueCalendar() {
        return (Calendar) calendar.clone();
    }

    /** Elige [date] y la muestra. */
    public void setValueCalendar(Calendar date) {
        calendar = (Calendar) date.clone();
        showDate();
    }

    /** La fecha elegida con el formato del selector. */
    public String getTextValue() {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Changes the year only; the text shows it after the next showDate.
     */
    public void setYear(int year) {
        calendar.set(Calendar.YEAR, year);
    }

    /** Vuelve a tomar hoy como fecha con la que se abre el calendario. */
    public void resetToToday() {
        calendar = Calendar.getInstance();
    }

    @Override
    public void onSelect() {
        if (!isEnabled()) return;
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, day) -> {
            // This comparison runs before the set below. DatePicker months count from 0, like
            // Calendar.MONTH, so the values compare directly. Picking 5 March again over 5 March
            // gives false, and the listener still runs.
            boolean changed = calendar.get(Calendar.YEAR) != year || calendar.get(Calendar.MONTH) != month
                    || calendar.get(Calendar.DAY_OF_MONTH) != day;
            // Only year, month and day change; the time of day left in the Calendar stays.
            calendar.set(year, month, day);
            showDate();
            if (listener != null) listener.invoke(changed);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so today stays selectable and every earlier day is
        // blocked.
        if (previousDateDisabled) dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        if (!getTitleDialog().isEmpty()) dialog.setTitle(getTitleDialog());
        dialog.show();
    }

    private void showDate() {
        // The text is set and any error message hidden before customTextListener runs, so the
        // listener sees the new text.
        setText(getTextValue());
        hideMessage();
        if (customTextListener != null) customTextListener.invoke();
    }
}

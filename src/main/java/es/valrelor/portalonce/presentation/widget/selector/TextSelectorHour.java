/*
 * A 24-hour time field: onSelect opens a clock on the stored time, and a pick writes the hour and
 * minute into the Calendar and shows them.
 */
package es.valrelor.portalonce.presentation.widget.selector;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.domain.selector.TextSelectorView;

/**
 * Selector de hora: al pulsarlo abre un reloj de 24 horas y muestra la hora elegida como HH:mm.
 */
public class TextSelectorHour extends TextSelectorView {
    private Calendar calendar = Calendar.getInstance();

    public TextSelectorHour(Context context) {
        super(context);
    }

    public TextSelectorHour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Copia de la hora elegida (o de la actual si no se eligió ninguna). */
    public Calendar getValueCalendar() {
        return (Calendar) calendar.clone();
    }

    @Override
    public void onSelect() {
        if (!isEnabled()) return;
        TimePickerDialog dialog = new TimePickerDialog(getContext(), (view, hour, minute) -> {
            // Only hour and minute change, so the date and seconds of the Calendar stay as they
            // were.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // For example, 9 h 5 min shows as "09:05".
            setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime()));
            hideMessage();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        if (!getTitleDialog().isEmpty()) dialog.setTitle(getTitleDialog());
        dialog.show();
    }
}

/*
 * A field that picks one string out of items through a wheel in a dialog. Only the accept button
 * writes the value to the field and passes it to acceptListener; cancel leaves everything as it
 * was.
 */
package es.valrelor.portalonce.presentation.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import app.domain.selector.TextSelectorView;
import es.valrelor.portalonce.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selector de un valor de una lista corta (años, horas, minutos): al pulsarlo abre una rueda y el
 * valor se toma al aceptar.
 */
public class TextSelectorPicker extends TextSelectorView {
    /**
     * Empty until setItems is called, so onSelect does nothing before then.
     */
    private String[] items = new String[0];
    @Nullable
    private Function1<? super String, Unit> acceptListener;

    public TextSelectorPicker(Context context) {
        super(context);
    }

    public TextSelectorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(String[] items) {
        // The array is kept as given, not copied.
        this.items = items;
    }

    /** Como setItems, y [acceptListener] recibe cada valor aceptado. */
    public void setItems(String[] items, Function1<? super String, Unit> acceptListener) {
        setItems(items);
        setAcceptListener(acceptListener);
    }

    public void setAcceptListener(Function1<? super String, Unit> acceptListener) {
        this.acceptListener = acceptListener;
    }

    /** El valor mostrado, "" si no hay ninguno. */
    public String getText() {
        return getValue();
    }

    @Override
    public void onSelect() {
        if (!isEnabled() || items.length == 0) return;
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        // The wheel works on indices: three items give values 0 to 2, shown as the strings through
        // setDisplayedValues.
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        // The wheel stops at the first and last item instead of looping.
        picker.setWrapSelectorWheel(false);
        int current = Arrays.asList(items).indexOf(getValue());
        // Text not found in items gives -1, and the wheel then stays on the first item.
        if (current >= 0) picker.setValue(current);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(picker)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    String value = items[picker.getValue()];
                    setText(value);
                    hideMessage();
                    // The listener runs after the text is set.
                    if (acceptListener != null) acceptListener.invoke(value);
                });
        if (!getTitleDialog().isEmpty()) builder.setTitle(getTitleDialog());
        builder.show();
    }
}

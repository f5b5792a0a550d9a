/*
 * A field that picks one CodeItem out of items. Options come from a list or from a JSON asset.
 * onSelect shows their names in a dialog, and select records the choice, shows its name or clears
 * the field, and refreshes the spoken description. Every change of selection, from the dialog or
 * from code, goes through select, but the click listener fires only on dialog picks.
 */
package es.valrelor.portalonce.presentation.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import app.domain.selector.CodeItem;
import app.domain.selector.TextSelectorView;

/**
 * Selector de una lista de opciones: al pulsarlo abre un diálogo con sus nombres y muestra la
 * elegida.
 */
public class TextSelectorList extends TextSelectorView {
    private final List<CodeItem> items = new ArrayList<>();
    @Nullable
    private CodeItem elementSelected;
    @Nullable
    private View.OnClickListener listener;
    /** Texto de la etiqueta visible que acompaña al selector, leído antes que su valor. */
    private String previousLabel = "";

    public TextSelectorList(Context context) {
        super(context);
    }

    public TextSelectorList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Llena la lista; la opción elegida se mantiene si la nueva lista tiene su código. */
    public void setListFromList(List<? extends CodeItem> list) {
        items.clear();
        // The caller's list is copied element by element, so later changes to it do not reach the
        // selector.
        items.addAll(list);
        // For example, with code "B" chosen, a new list holding "A" and "C" clears the choice.
        if (elementSelected != null) selectById(elementSelected.getCode());
    }

    /** Cambia las opciones por [list] y quita la elegida, que era de la lista anterior. */
    public void replaceItems(List<? extends CodeItem> list) {
        items.clear();
        items.addAll(list);
        select(null);
    }

    /** Llena la lista con el fichero JSON de assets [path], una lista de CodeItem. */
    public void setListFromFile(String path) {
        try (Reader reader = new InputStreamReader(getContext().getAssets().open(path), "UTF-8")) {
            List<CodeItem> list = new Gson().fromJson(reader, new TypeToken<List<CodeItem>>() {}.getType());
            // Gson returns null for an empty file, which becomes an empty list here.
            setListFromList(list != null ? list : new ArrayList<CodeItem>());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception.
            throw new IllegalStateException("No se puede leer " + path, e);
        }
    }

    @Nullable
    public CodeItem getElementSelected() {
        return elementSelected;
    }

    /** Elige la opción de la posición [index]; ninguna si la lista no la tiene. */
    public void selectIndex(int index) {
        // For example, -1, or an index equal to items.size(), clears the choice.
        select(index >= 0 && index < items.size() ? items.get(index) : null);
    }

    /** Elige la opción con [code]; ninguna si no hay opción con ese código. */
    public void selectById(String code) {
        CodeItem found = null;
        for (CodeItem item : items) {
            // The loop does not stop at a match, so with repeated codes the last one wins.
            if (item.getCode().equals(code)) found = item;
        }
        select(found);
    }

    public void clearSelection() {
        select(null);
    }

    /** [listener] se llama cada vez que el usuario elige una opción en el diálogo. */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** El lector de pantalla anuncia [label] delante del valor del selector. */
    public void setPreviousLabelTB(String label) {
        previousLabel = label;
        updateContentDescription();
    }

    @Override
    public void onSelect() {
        if (!isEnabled() || items.isEmpty()) return;
        String[] names = new String[items.size()];
        // Names follow the order of items, so the dialog's which is also the index into items.
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> {
                    select(items.get(which));
                    if (listener != null) listener.onClick(this);
                });
        if (!getTitleDialog().isEmpty()) builder.setTitle(getTitleDialog());
        builder.show();
    }

    private void select(@Nullable CodeItem item) {
        elementSelected = item;
        if (item == null) {
            // With no option, the base class's clear() runs instead of setting text.
            clear();
        } else {
            setText(item.getName());
            hideMessage();
        }
        updateContentDescription();
    }

    private void updateContentDescription() {
        // Label "Provincia" and value "Madrid" give "Provincia, Madrid"; an empty label leaves the
        // description as it was.
        if (!previousLabel.isEmpty()) setContentDescription(previousLabel + ", " + getValue());
    }
}

/*
 * Selector field built on TextInput. Its inner field is non-focusable and opens an AlertDialog
 * listing the option names. The chosen CategoryNode is kept in elementSelected, and its name is
 * shown as the field text. setListFromList replaces the options and reselects by code, and
 * selectById does the same lookup on request.
 */
package es.valrelor.passwordmanager.core.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryNode;

/**
 * Selector field: a tap opens the list of options in a dialog and the chosen one is shown in the
 * field.
 */
public class TextSelectorList extends TextInput {
    private final List<CategoryNode> options = new ArrayList<>();
    @Nullable
    private CategoryNode elementSelected;

    public TextSelectorList(Context context) {
        this(context, null);
    }

    public TextSelectorList(Context context, AttributeSet attrs) {
        super(context, attrs);
        getEditText().setFocusable(false);
        getEditText().setOnClickListener(v -> showOptions());
    }

    public void setListFromList(List<? extends CategoryNode> list) {
        options.clear();
        options.addAll(list);
        // A new list keeps the choice when it still holds an option with the same code.
        if (elementSelected != null) selectById(elementSelected.getCode());
    }

    @Nullable
    public CategoryNode getElementSelected() {
        return elementSelected;
    }

    /** Selects the option with [code]; none when no option has it. */
    public void selectById(String code) {
        // With duplicate codes the last match wins, because the loop doesn't stop early. No match
        // selects null, which clears the choice and text but leaves any error shown.
        CategoryNode found = null;
        for (CategoryNode option : options) {
            if (option.getCode().equals(code)) found = option;
        }
        select(found);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also called while TextInputLayout is being built, before the field is added.
        if (getEditText() != null) getEditText().setEnabled(enabled);
    }

    private void select(@Nullable CategoryNode option) {
        elementSelected = option;
        setText(option == null ? "" : option.getName());
        if (option != null) showErrorRes(null);
    }

    private void showOptions() {
        // A disabled field or an empty list ignores the tap and opens no dialog.
        if (!isEnabled() || options.isEmpty()) return;
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) names[i] = options.get(i).getName();
        // The hint is used as the dialog title. The tapped row index maps straight back to
        // options, since names was built in the same order.
        new AlertDialog.Builder(getContext())
                .setTitle(getHint())
                .setItems(names, (dialog, which) -> select(options.get(which)))
                .show();
    }
}

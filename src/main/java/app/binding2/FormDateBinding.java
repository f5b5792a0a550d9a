/*
 * Binds the date form layout through direct id lookups instead of the data-binding library. bind
 * looks up each required view in a fixed order and builds the binding only when all six are found,
 * including the toolbar's own binding. The fields are then plain final references, and the root
 * ConstraintLayout is kept privately.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorDate;


public final class FormDateBinding {
    private final ConstraintLayout rootView;
    public final TextSelectorDate dateSelector;
    public final Button actionButton;
    public final HeaderView header;
    public final TextInput input;
    public final ScrollView scrollView;
    public final ToolbarBinding includedBinding;

    private FormDateBinding(ConstraintLayout constraintLayout, TextSelectorDate textSelectorDate, Button button, HeaderView headerView, TextInput textInput, ScrollView scrollView, ToolbarBinding toolbarBinding) {
        this.rootView = constraintLayout;
        this.dateSelector = textSelectorDate;
        this.actionButton = button;
        this.header = headerView;
        this.input = textInput;
        this.scrollView = scrollView;
        this.includedBinding = toolbarBinding;
    }

    public static FormDateBinding bind(View view) {
        // id always holds the id last looked up, so when the chain stops, the exception names the
        // first missing view. Example: if the header is absent, id is R.id.header and the message
        // ends with that id's resource name.
        int id = R.id.dateSelector;
        TextSelectorDate textSelectorDate = (TextSelectorDate) view.findViewById(id);
        if (textSelectorDate != null) {
            id = R.id.dateButton;
            Button button = (Button) view.findViewById(id);
            if (button != null) {
                id = R.id.header;
                HeaderView headerView = (HeaderView) view.findViewById(id);
                if (headerView != null) {
                    id = R.id.textInput;
                    TextInput textInput = (TextInput) view.findViewById(id);
                    if (textInput != null) {
                        id = R.id.scrollView;
                        ScrollView scrollView = (ScrollView) view.findViewById(id);
                        if (scrollView != null) {
                            id = R.id.dateToolbar;
                            View findViewById = view.findViewById(id);
                            if (findViewById != null) {
                                // The root is cast to ConstraintLayout, so a root of any other
                                // class throws ClassCastException instead of NullPointerException.
                                return new FormDateBinding((ConstraintLayout) view, textSelectorDate, button, headerView, textInput, scrollView, ToolbarBinding.bind(findViewById));
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

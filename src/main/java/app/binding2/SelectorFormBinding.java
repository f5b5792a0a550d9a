/*
 * Abstract data-binding class for the selector_form layout. It exposes the form's views and the
 * toolbar's binding as public final fields. Its bind methods resolve a root view to a binding for
 * that layout and cast it.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;


public abstract class SelectorFormBinding extends ViewDataBinding {

    public final Button button;

    public final HeaderView header;

    public final TextInput input;

    public final AppCompatTextView textView;

    public final TextSelectorList selector;

    public final ScrollView scrollView;

    public final AppCompatTextView infoText;

    public final ToolbarBinding includedBinding;

    /**
     * Arguments map by position: the first AppCompatTextView becomes textView and the second
     * becomes infoText.
     */
    protected SelectorFormBinding(Object obj, View view, int i, Button button, HeaderView headerView, TextInput textInput, AppCompatTextView appCompatTextView, TextSelectorList textSelectorList, ScrollView scrollView, AppCompatTextView appCompatTextView2, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.button = button;
        this.header = headerView;
        this.input = textInput;
        this.textView = appCompatTextView;
        this.selector = textSelectorList;
        this.scrollView = scrollView;
        this.infoText = appCompatTextView2;
        this.includedBinding = toolbarBinding;
    }

    public static SelectorFormBinding bind(View view) {
        return bindInternal(view, DataBindingUtil.c());
    }

    @Deprecated
    public static SelectorFormBinding bindInternal(View view, Object obj) {
        // If the library returns a binding of another class for this layout, the cast throws
        // ClassCastException.
        return (SelectorFormBinding) ViewDataBinding.bind(obj, view, R.layout.selector_form);
    }
}

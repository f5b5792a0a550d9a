/*
 * Declares the abstract data-binding class for the portal_change_password layout. It exposes that
 * screen's views, and the toolbar's own binding, as public final fields. It also holds the
 * PortalChangePasswordState presenter that a subclass reads during its binding pass. The static
 * bind methods pass a root view to the data-binding library for that layout and cast the result.
 * The concrete subclass fills the fields through the protected constructor and implements
 * setPresenter.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;
import es.valrelor.passwordmanager.features.portalchangepassword.presentation.PortalChangePasswordState;


public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final Button button;

    public final ConstraintLayout container;

    public final HeaderView header;

    public final TextInput oldPasswordInput;

    public final TextInput newPasswordInput;

    public final TextInput repeatPasswordInput;

    public final TextInput hintInput;

    public final AppCompatTextView ruleText;

    public final TextSelectorList selector;

    public final ScrollView scrollView;

    public final AppCompatTextView errorText;

    public final AppCompatTextView infoText;

    public final ToolbarBinding includedBinding;

    protected PortalChangePasswordState presenter;

    /**
     * Views are assigned by position. The four TextInput arguments become the old, new, repeat and
     * hint inputs in that order, and the three text views become ruleText, errorText and infoText.
     * A subclass must pass them in exactly this order. The int i goes straight to the
     * ViewDataBinding constructor.
     */
    protected ChangePasswordBinding(Object obj, View view, int i, Button button, ConstraintLayout constraintLayout, HeaderView headerView, TextInput textInput, TextInput textInput2, TextInput textInput3, TextInput textInput4, AppCompatTextView appCompatTextView, TextSelectorList textSelectorList, ScrollView scrollView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.button = button;
        this.container = constraintLayout;
        this.header = headerView;
        this.oldPasswordInput = textInput;
        this.newPasswordInput = textInput2;
        this.repeatPasswordInput = textInput3;
        this.hintInput = textInput4;
        this.ruleText = appCompatTextView;
        this.selector = textSelectorList;
        this.scrollView = scrollView;
        this.errorText = appCompatTextView2;
        this.infoText = appCompatTextView3;
        this.includedBinding = toolbarBinding;
    }

    public static ChangePasswordBinding bind(View view) {
        return bindInternal(view, DataBindingUtil.c());
    }

    @Deprecated
    public static ChangePasswordBinding bindInternal(View view, Object obj) {
        // If the library returns a binding of another class for this layout, the cast throws
        // ClassCastException.
        return (ChangePasswordBinding) ViewDataBinding.bind(obj, view, R.layout.portal_change_password);
    }

    /**
     * The implementation stores the state in presenter and sets its dirty bit, so the next binding
     * pass reads it again.
     */
    public abstract void setPresenter(PortalChangePasswordState pVar);
}
